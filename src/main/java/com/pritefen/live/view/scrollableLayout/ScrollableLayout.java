/*
 * Shares vertical scrolling between a collapsible header and the current page's scrollable view.
 * It does this by handling touches in dispatchTouchEvent rather than onInterceptTouchEvent.
 * onMeasure sets mMaxY to the header's full height, and scrollTo clamps the layout's own scroll to
 * the range 0 to mMaxY and reports every position to the OnScrollListener. While a vertical drag
 * is moving the header, children get a synthetic CANCEL and see none of the moves. When the header
 * reaches a limit, they get a synthetic DOWN and take over. On release, fling runs the Scroller,
 * and computeScroll hands any leftover upward speed to ScrollableHelper.
 */
package com.pritefen.live.view.scrollableLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 头部可整体滚出的纵向布局。第一个子View是头部；其余子View(通常是标签栏和ViewPager)按顺序排在下面，
 * 它们占满的是布局本身的高度，所以头部滚出后标签栏吸顶、ViewPager铺满剩余空间。
 * 手指上滑时先把头部滚出，再交给当前页的列表；下滑时列表到顶后再把头部滚回。
 * 当前页由getHelper().setCurrentScrollableContainer指定。
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        /**
         * @param currentY 当前滚动距离
         * @param maxY     头部高度，即最大滚动距离
         */
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper mHelper = new ScrollableHelper();
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    /**
     * Created lazily on the first event of a gesture and recycled on UP or CANCEL.
     */
    private VelocityTracker mVelocityTracker;
    private OnScrollListener mOnScrollListener;

    /**
     * Header height including its margins, recomputed on each measure; it is 0 when there is no
     * visible header, which leaves the layout unable to scroll itself.
     */
    private int mMaxY;
    private float mDownX;
    private float mDownY;
    /**
     * Y of the last move applied, so each MOVE scrolls by the distance since the previous move,
     * not since DOWN.
     */
    private float mLastY;
    /**
     * At most one of these two flags is set per gesture. The choice is made once the finger passes
     * the touch slop, and both are cleared on DOWN.
     */
    private boolean mVerticalDrag;
    private boolean mHorizontalDrag;
    /**
     * 为true时本布局正在自己滚动，子View已收到CANCEL
     */
    private boolean mConsuming;
    /**
     * 惯性滚动结束时是否把剩余速度交给列表
     */
    private boolean mPassFlingToChild;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    public int getMaxY() {
        return mMaxY;
    }

    /**
     * 头部已完全滚出
     */
    public boolean isSticked() {
        return getScrollY() >= mMaxY;
    }

    /**
     * 头部完全展开且当前页列表在顶部时才允许外层下拉刷新
     */
    public boolean isCanPullToRefresh() {
        return getScrollY() <= 0 && mHelper.isTop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Height available to children after padding, never negative.
        int contentHeight = Math.max(0, heightSize - getPaddingTop() - getPaddingBottom());
        int maxWidth = 0;

        mMaxY = 0;
        View header = childCount > 0 ? getChildAt(0) : null;
        if (header != null && header.getVisibility() != GONE) {
            LayoutParams lp = (LayoutParams) header.getLayoutParams();
            // Measured with an UNSPECIFIED height, so the header takes its full natural height
            // even when that is taller than the layout.
            measureChildWithMargins(header, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            // Example: a 600px header with 10px top and bottom margins gives mMaxY 620, the
            // distance the layout can scroll.
            mMaxY = header.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            maxWidth = header.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }

        // 先量自适应高度的子View，再把剩余高度分给match_parent或带权重的子View
        int used = 0;
        float totalWeight = 0;
        int fillCount = 0;
        for (int i = 1; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // MATCH_PARENT without a weight counts as weight 1; on this pass only the margins of
            // fill children are reserved.
            if (lp.height == LayoutParams.MATCH_PARENT || lp.weight > 0) {
                totalWeight += lp.weight > 0 ? lp.weight : 1;
                fillCount++;
                used += lp.topMargin + lp.bottomMargin;
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.AT_MOST), 0);
            used += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        // The header's height is not subtracted here, so fill children share the layout height
        // minus the fixed children, and once the header scrolls away they exactly fill the view.
        // Example: a height of 1000, a 100px tab bar and one match_parent pager give the pager
        // 900.
        int remaining = Math.max(0, contentHeight - used);
        if (fillCount > 0) {
            for (int i = 1; i < childCount; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.height != LayoutParams.MATCH_PARENT && lp.weight <= 0) continue;
                float weight = lp.weight > 0 ? lp.weight : 1;
                // Integer truncation can leave a pixel unused. Example: 900 split by weights 1 and
                // 2 gives 300 and 600.
                int childHeight = (int) (remaining * weight / totalWeight);
                int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                        getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            }
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // The layout reports the height from the spec, not the sum of its children; the content
        // below that height is revealed by scrolling.
        setMeasuredDimension(width, resolveSize(heightSize, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The header is stacked too, so the total content is taller than the view by the header's
        // height.
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        // If the header got shorter, the scroll is pulled back inside the new limit.
        if (getScrollY() > mMaxY) {
            scrollTo(0, mMaxY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        // Every event, including those of the layout's own drag, feeds the tracker, so the release
        // velocity covers the whole gesture.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastY = y;
                mVerticalDrag = false;
                mHorizontalDrag = false;
                mConsuming = false;
                mPassFlingToChild = false;
                // A touch during a fling stops it, so the finger takes over at once.
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mVerticalDrag && !mHorizontalDrag) {
                    float adx = Math.abs(x - mDownX);
                    float ady = Math.abs(y - mDownY);
                    // The direction is locked on the first move past the slop; a mostly horizontal
                    // swipe is left entirely to the children.
                    if (ady > mTouchSlop && ady > adx) {
                        mVerticalDrag = true;
                    } else if (adx > mTouchSlop && adx > ady) {
                        mHorizontalDrag = true;
                    }
                }
                // A positive dy means the finger moved up, which scrolls the content up and pushes
                // the header out.
                int dy = (int) (mLastY - y);
                if (mVerticalDrag && dy != 0) {
                    // Up-swipes collapse the header first; down-swipes expand it only once the
                    // current page is at its top, so the list scrolls back before the header does.
                    boolean scrollSelf = (dy > 0 && getScrollY() < mMaxY)
                            || (dy < 0 && getScrollY() > 0 && mHelper.isTop());
                    if (scrollSelf) {
                        mLastY = y;
                        if (!mConsuming) {
                            mConsuming = true;
                            // The first self-scrolled move cancels the child's gesture, so a list
                            // or button inside does not react as well.
                            dispatchCopy(ev, MotionEvent.ACTION_CANCEL);
                        }
                        scrollBy(0, dy);
                        // Returning without calling super keeps the children from seeing these
                        // moves.
                        return true;
                    } else if (mConsuming) {
                        // 头部已到边界，把后续手势交回子View，从当前位置重新开始
                        mConsuming = false;
                        dispatchCopy(ev, MotionEvent.ACTION_DOWN);
                    }
                }
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasConsuming = mConsuming;
                mConsuming = false;
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                // Negated so that a positive value means content moving up, matching the sign of
                // dy and of fling.
                int velocityY = (int) -mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // A gesture the layout was scrolling at release is consumed entirely, because the
                // children already got CANCEL.
                if (wasConsuming) {
                    // Only a real UP with enough speed flings; a CANCEL just stops.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocityY) > mMinimumVelocity) {
                        fling(velocityY);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void dispatchCopy(MotionEvent ev, int action) {
        // The original event is left unchanged because it is still passed on afterwards; the copy
        // is recycled once dispatched.
        MotionEvent copy = MotionEvent.obtain(ev);
        copy.setAction(action);
        super.dispatchTouchEvent(copy);
        copy.recycle();
    }

    /**
     * velocityY为正表示内容向上滚(头部滚出)；头部滚完后剩余速度交给当前页列表
     */
    private void fling(int velocityY) {
        // When the header is already gone, the whole velocity goes straight to the list.
        if (velocityY > 0 && getScrollY() >= mMaxY) {
            mHelper.smoothScrollBy(velocityY);
            return;
        }
        mPassFlingToChild = velocityY > 0;
        // Upward flings get no upper bound, so the Scroller keeps running past mMaxY, where
        // computeScroll hands off. Downward flings are bounded by 0 and mMaxY.
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, mPassFlingToChild ? Integer.MAX_VALUE : mMaxY);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int currY = mScroller.getCurrY();
            scrollTo(0, currY);
            // Once the header is fully out, the rest of the fling's current speed moves to the
            // list instead of being lost.
            if (currY >= mMaxY && mPassFlingToChild) {
                mPassFlingToChild = false;
                int remaining = (int) mScroller.getCurrVelocity();
                mScroller.forceFinished(true);
                if (remaining > 0) {
                    mHelper.smoothScrollBy(remaining);
                }
                return;
            }
            // Keeps requesting frames until the Scroller finishes.
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        // Routed through scrollTo, so drags are clamped and reported the same way as flings.
        scrollTo(0, getScrollY() + y);
    }

    @Override
    public void scrollTo(int x, int y) {
        // x is always forced to 0. Example: with mMaxY 620, a request for 700 settles at 620 and a
        // request for -5 settles at 0.
        int target = Math.max(0, Math.min(mMaxY, y));
        super.scrollTo(0, target);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(target, mMaxY);
        }
    }
}
