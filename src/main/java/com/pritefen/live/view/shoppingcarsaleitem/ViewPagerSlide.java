/*
 * A ViewPager that ignores user swipes: isSlide starts false and nothing in the class changes it,
 * so touch and hover events are never intercepted or handled.
 */
package com.pritefen.live.view.shoppingcarsaleitem;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerSlide extends ViewPager {
	
	private boolean isSlide=false;
	
	public ViewPagerSlide(Context context) {
	    super(context);
	}

	@Override
	public boolean onInterceptHoverEvent(MotionEvent event) {
	    return isSlide;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
	    // Because of the short-circuit, the pager's own touch handling is skipped entirely while
	    // isSlide is false, and pages change only from code.
	    return isSlide && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    return isSlide && super.onTouchEvent(event);
	}
}
