/*
 * ViewPager that ignores all touch input, so pages change only through code such as
 * setCurrentItem.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 禁止左右滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {
	private final boolean isPagingEnabled = false;
	public NoScrollViewPager(Context context) {
		super(context);
	}
	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/**
	 * Returning false from both handlers means swipes are neither intercepted from children nor
	 * consumed here.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return false;
	}
}
