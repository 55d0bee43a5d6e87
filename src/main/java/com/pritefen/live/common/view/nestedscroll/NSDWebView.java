/*
 * Forwards vertical drags to a nested-scrolling parent before and after the WebView scrolls
 * itself, using NestedScrollingChildHelper. During a gesture the view can move in the window as
 * the parent consumes distance. The accumulated shift is tracked and added back to the copied
 * MotionEvent, so the WebView sees steady coordinates. ACTION_DOWN resets the shift and starts a
 * vertical nested scroll, and ACTION_UP or ACTION_CANCEL stops it.
 */
package com.pritefen.live.common.view.nestedscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * 支持嵌套滑动的 WebView：纵向拖动先交给嵌套滑动的父布局（如 CoordinatorLayout）消费，
 * 剩余的距离再由网页自己滚动。
 */
public class NSDWebView extends WebView implements NestedScrollingChild {

    private final NestedScrollingChildHelper mChildHelper;
    /**
     * Reused output arrays for the helper calls. Index 1 holds the vertical value.
     */
    private final int[] mScrollOffset = new int[2];
    private final int[] mScrollConsumed = new int[2];
    private int mLastY;
    /**
     * Total vertical shift of this view in the window since the last ACTION_DOWN, added back to
     * each copied event.
     */
    private int mNestedOffsetY;

    public NSDWebView(Context context) {
        super(context);
        mChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    public NSDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Works on a copy, so the offsets applied below do not alter the caller's event. The copy
        // is recycled before returning.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mNestedOffsetY = 0;
        }
        int eventY = (int) ev.getY();
        // Compensates for the view having moved with the parent. Without this, the WebView would
        // read the finger as moving further than it did.
        event.offsetLocation(0, mNestedOffsetY);
        boolean result;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, which means scrolling the content down.
                int deltaY = mLastY - eventY;
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                    // If the finger moves up 30 px and the parent consumes 20 px, for example by
                    // collapsing a header, then 10 px are left for the WebView.
                    deltaY -= mScrollConsumed[1];
                    // Takes the view's own movement in the window out of the reference point, so
                    // the next delta counts only the finger's movement.
                    mLastY = eventY - mScrollOffset[1];
                    event.offsetLocation(0, -mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                } else {
                    mLastY = eventY;
                }
                int oldScrollY = getScrollY();
                result = super.onTouchEvent(event);
                // Measures how far the page really scrolled, since the WebView may stop at its top
                // or bottom edge.
                int scrolledDeltaY = getScrollY() - oldScrollY;
                // Whatever the page could not scroll is offered to the parent. If the page is at
                // its bottom with 10 px left, for example, the parent gets all 10 px.
                int unconsumedY = deltaY - scrolledDeltaY;
                if (dispatchNestedScroll(0, scrolledDeltaY, 0, unconsumedY, mScrollOffset)) {
                    event.offsetLocation(0, mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                    mLastY -= mScrollOffset[1];
                }
                break;
            case MotionEvent.ACTION_DOWN:
                result = super.onTouchEvent(event);
                mLastY = eventY;
                // Starts the nested scroll only after the WebView has handled the down event, so
                // later moves have a parent to report to.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            default:
                result = super.onTouchEvent(event);
                // Ends the nested scroll on release or cancel. Other actions, such as extra
                // pointers, leave it running.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    stopNestedScroll();
                }
                break;
        }
        event.recycle();
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // WebView 的构造过程中可能先于 mChildHelper 初始化调用
        if (mChildHelper != null) {
            mChildHelper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        // Reports false while the helper is still null during construction, to match the guarded
        // setter above.
        return mChildHelper != null && mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
