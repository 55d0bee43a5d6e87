/*
 * Wraps ViewPager so that paging by touch is switched on or off by setScroll; both touch overrides
 * read the same flag, which starts false, so touch paging stays off until setScroll(true).
 */
package com.pritefen.live.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 禁止ViewPager横向滑动
 */
public class NotScrollableViewPager extends ViewPager {
    public NotScrollableViewPager(Context context) {
        super(context);
    }

    public NotScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.canScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returning false never steals the gesture, so child views still get their touches.
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.canScroll) {
            return super.onTouchEvent(ev);
        }
        // Returning true consumes the gesture here without paging.
        return true;
    }

    private boolean canScroll;

    public void setScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
