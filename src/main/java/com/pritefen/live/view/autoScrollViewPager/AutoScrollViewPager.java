/*
 * Extends ViewPager with timed page advancing, driven by a self-rescheduling Runnable on a
 * main-thread Handler. startAutoScroll and stopAutoScroll toggle mIsAutoScroll and add or remove
 * the pending task. dispatchTouchEvent pauses scrolling on finger down and resumes it on release
 * unless destoryAutoScroll was called; in cycle mode it also turns an overscroll drag at either
 * end into a jump to the other end. Attaching to and detaching from the window only re-post or
 * drop the pending task, without changing mIsAutoScroll.
 */
package com.pritefen.live.view.autoScrollViewPager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 自动轮播的ViewPager：startAutoScroll后每隔interval毫秒翻到下一页，到最后一页后回到第一页。
 * 手指按住时暂停，松开后继续。
 * 边界模式SLIDE_BORDER_MODE_CYCLE下，在第一页继续右滑跳到最后一页，在最后一页继续左滑跳到第一页。
 */
public class AutoScrollViewPager extends ViewPager {

    public static final long DEFAULT_INTERVAL = 1500;

    /**
     * 边界处滑动不做处理
     */
    public static final int SLIDE_BORDER_MODE_NONE = 0;
    /**
     * 边界处滑动时循环到另一端
     */
    public static final int SLIDE_BORDER_MODE_CYCLE = 1;

    private long mInterval = DEFAULT_INTERVAL;
    private int mSlideBorderMode = SLIDE_BORDER_MODE_NONE;
    private boolean mIsAutoScroll = false;
    private boolean mStopByTouch = false;
    private boolean mDestroyed = false;
    private float mDownX = 0f;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs one page step, then posts itself again, so it repeats every mInterval until
     * mIsAutoScroll is cleared or the task is removed.
     */
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (!mIsAutoScroll) return;
            scrollOnce();
            sendScrollMessage(mInterval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 翻页间隔(毫秒)
     */
    public void setInterval(long interval) {
        this.mInterval = interval;
    }

    public long getInterval() {
        return mInterval;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.mSlideBorderMode = slideBorderMode;
    }

    public void startAutoScroll() {
        mDestroyed = false;
        mIsAutoScroll = true;
        // Calling this while already running restarts the countdown instead of adding a second
        // task, because sendScrollMessage removes the pending one.
        sendScrollMessage(mInterval);
    }

    public void stopAutoScroll() {
        mIsAutoScroll = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    /**
     * 停止轮播并清除触摸暂停的状态，之后松手也不会再恢复，直到再次startAutoScroll
     */
    public void destoryAutoScroll() {
        stopAutoScroll();
        mStopByTouch = false;
        mDestroyed = true;
    }

    public boolean isAutoScroll() {
        return mIsAutoScroll;
    }

    private void sendScrollMessage(long delay) {
        // Removing first keeps at most one task pending.
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, delay);
    }

    /**
     * 翻到下一页；已是最后一页时直接回到第一页
     */
    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter or only one page nothing moves, but the task keeps rescheduling itself.
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= count) {
            // The wrap back to page 0 is not animated.
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Only a pause caused by the touch is resumed on release; if scrolling was already
            // off, release leaves it off.
            if (mIsAutoScroll) {
                mStopByTouch = true;
                stopAutoScroll();
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mStopByTouch) {
            mStopByTouch = false;
            if (!mDestroyed) {
                startAutoScroll();
            }
        }

        if (mSlideBorderMode == SLIDE_BORDER_MODE_CYCLE) {
            if (action == MotionEvent.ACTION_DOWN) {
                mDownX = ev.getX();
            } else if (action == MotionEvent.ACTION_MOVE) {
                PagerAdapter adapter = getAdapter();
                int count = adapter == null ? 0 : adapter.getCount();
                int current = getCurrentItem();
                float touchX = ev.getX();
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // With 5 pages, dragging right more than the touch slop on page 0 jumps to page 4,
                // and dragging left on page 4 jumps to page 0.
                if (count > 1 && ((current == 0 && touchX - mDownX > slop)
                        || (current == count - 1 && mDownX - touchX > slop))) {
                    // 越过边界：直接跳到另一端，并让父容器不要拦截这次手势
                    setCurrentItem(current == 0 ? count - 1 : 0, false);
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Resetting the anchor means another full slop of movement is needed before
                    // the next jump.
                    mDownX = touchX;
                }
            }
        }
        // The event still reaches ViewPager, which does the normal paging.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mIsAutoScroll) {
            sendScrollMessage(mInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 离开窗口时不再翻页，轮播状态保留，重新附着后继续
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }
}
