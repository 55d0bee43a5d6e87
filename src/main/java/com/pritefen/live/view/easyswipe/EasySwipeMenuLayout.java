/*
 * Turns a row into one that reveals a menu to the right of its content when dragged left, by
 * scrolling this ViewGroup horizontally between 0 (closed) and mMenuWidth (open). onMeasure sizes
 * the row from the content child alone and sums the menu widths into mMenuWidth; onLayout places
 * the menu children beyond the right edge. Touch handling decides whether a horizontal drag
 * starts, follows it with scrollTo, and on release animates open or closed with the Scroller,
 * which computeScroll advances each frame. A static weak reference to the open row lets any row
 * close the previous one when it is touched or opened.
 */
package com.pritefen.live.view.easyswipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.pritefen.live.R;

import java.lang.ref.WeakReference;

/**
 * 左滑露出右侧菜单的行布局。id为content的子View(没有时取第一个子View)是内容，铺满整行；
 * 其余子View按顺序排在内容右侧组成菜单，左滑时随内容一起移入。
 * 同一时间只保持一个菜单打开：打开新的会收起上一个。
 */
public class EasySwipeMenuLayout extends ViewGroup {

    /**
     * Open and close animation time in milliseconds.
     */
    private static final int SCROLL_DURATION = 250;

    /**
     * Shared by all instances, so only one row is tracked as open. The weak reference keeps this
     * static field from holding a row and its context in memory.
     */
    private static WeakReference<EasySwipeMenuLayout> sOpened;

    private boolean mCanLeftSwipe = true;
    private View mContentView;
    /**
     * Sum of the measured menu widths including margins; it is also the largest allowed scroll
     * offset.
     */
    private int mMenuWidth;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mScroller = new Scroller(context);
    }

    /**
     * 关闭左滑时，已打开的菜单立即收起
     */
    public void setCanLeftSwipe(boolean canLeftSwipe) {
        mCanLeftSwipe = canLeftSwipe;
        // Only acts when the row is scrolled. forceFinished stops a running open or close so
        // computeScroll does not move the row again.
        if (!canLeftSwipe && getScrollX() != 0) {
            mScroller.forceFinished(true);
            scrollTo(0, 0);
        }
    }

    public boolean isCanLeftSwipe() {
        return mCanLeftSwipe;
    }

    private View findContentView() {
        // findViewById searches the whole subtree, so the parent check stops a deeper view with
        // that id from being taken as the content.
        View content = findViewById(R.id.content);
        if (content != null && content.getParent() == this) {
            return content;
        }
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mContentView = findContentView();
        int width = 0;
        int height = 0;
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            // The content is measured against the row's own specs, so the row's size follows the
            // content and ignores the menu.
            measureChildWithMargins(mContentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            width = mContentView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = mContentView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        // 菜单项与行同高
        int menuHeight = height - getPaddingTop() - getPaddingBottom();
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mContentView || child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // An unspecified width lets each menu item take its fixed or wrapped width, free of
            // the row's width limit.
            int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    lp.leftMargin + lp.rightMargin, lp.width);
            // Menu items are forced to exactly the row's inner height minus their vertical
            // margins, clamped at 0.
            int childHeightSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, menuHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
            child.measure(childWidthSpec, childHeightSpec);
            // Example: two items 80 and 100 pixels wide with no margins give mMenuWidth = 180.
            mMenuWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContentView.layout(cl, ct, cl + mContentView.getMeasuredWidth(), ct + mContentView.getMeasuredHeight());
        }
        // 菜单从行的右边缘开始向右排列
        int menuLeft = getMeasuredWidth() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mContentView || child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cl = menuLeft + lp.leftMargin;
            int ct = top + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            menuLeft = cl + child.getMeasuredWidth() + lp.rightMargin;
        }
        // If the menu became narrower, for example an item was hidden, the scroll is clamped so no
        // blank gap shows past it.
        if (getScrollX() > mMenuWidth) {
            scrollTo(mMenuWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Records the down position for the slop test and drag deltas. Stopping any
                // running animation lets the finger take over at the current offset.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                // Touching any row closes another row that is open.
                closeOthers();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Starts a drag only for a mostly horizontal move beyond the touch slop when a
                // menu exists. Returning true takes the rest of the gesture from the children, and
                // the parent is asked not to intercept, so a scrolling list does not take it.
                if (mCanLeftSwipe && mMenuWidth > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 菜单打开时点击内容区域只收起菜单
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker is created lazily here and recycled on up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // Returning true on down keeps the rest of the gesture coming here when no child
                // consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The drag may not have started in onInterceptTouchEvent, for example when no
                // child took the down event, so the same test is repeated here.
                if (!mDragging) {
                    float dx = ev.getX() - mDownX;
                    if (mCanLeftSwipe && mMenuWidth > 0 && Math.abs(dx) > mTouchSlop
                            && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                        mDragging = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    // A leftward finger move makes mLastX - x positive and increases the scroll.
                    // Example: scroll 50 and a finger moving from 300 to 260 give a target of 90,
                    // clamped to 0..mMenuWidth.
                    int target = (int) (getScrollX() + (mLastX - ev.getX()));
                    scrollTo(Math.max(0, Math.min(mMenuWidth, target)), 0);
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 give pixels per second; the velocity is read before the tracker is
                // recycled.
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocityX = mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (mDragging) {
                    mDragging = false;
                    // A fling faster than four times the system minimum decides the direction
                    // (negative is leftward, which opens). Otherwise the row snaps to the nearer
                    // state: with mMenuWidth 180, a scroll above 90 opens.
                    if (velocityX < -mMinFlingVelocity * 4) {
                        smoothOpen();
                    } else if (velocityX > mMinFlingVelocity * 4) {
                        smoothClose();
                    } else if (getScrollX() > mMenuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                    return true;
                }
                // A tap or short move that never became a drag closes an open menu.
                if (getScrollX() > 0) {
                    smoothClose();
                }
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void closeOthers() {
        // get() returns null once the referenced row has been collected.
        EasySwipeMenuLayout opened = sOpened == null ? null : sOpened.get();
        if (opened != null && opened != this) {
            opened.smoothClose();
        }
    }

    public void smoothOpen() {
        if (!mCanLeftSwipe) return;
        closeOthers();
        // This row is recorded as open before scrolling, so a touch on another row will close it.
        sOpened = new WeakReference<>(this);
        // Scrolls by the remaining distance, so opening works from any partly open offset.
        mScroller.startScroll(getScrollX(), 0, mMenuWidth - getScrollX(), 0, SCROLL_DURATION);
        invalidate();
    }

    public void smoothClose() {
        // The static reference is cleared only when it points to this row, so another open row
        // stays tracked.
        if (sOpened != null && sOpened.get() == this) {
            sOpened = null;
        }
        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, SCROLL_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // postInvalidate requests another frame, so computeScroll runs again until the
            // Scroller finishes.
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 行被回收前复位，避免复用时带着打开的菜单
        mScroller.forceFinished(true);
        scrollTo(0, 0);
        if (sOpened != null && sOpened.get() == this) {
            sOpened = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Measure and layout cast every child's params to MarginLayoutParams. These overrides make
     * inflated and added children get that type, and checkLayoutParams makes addView convert any
     * other type.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
