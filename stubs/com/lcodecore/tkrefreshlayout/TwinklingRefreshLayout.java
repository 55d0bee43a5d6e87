// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout).
// Not served: no version of that library is in the registry (see registry.md).
package com.lcodecore.tkrefreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A pull container around one content view. Pulling the content down past the header height and releasing calls
 * {@link RefreshListenerAdapter#onRefresh}; pulling it up past the bottom height (or, with auto load more, scrolling
 * it to its end) calls {@link RefreshListenerAdapter#onLoadMore}. The header or footer spinner stays shown until
 * {@link #finishRefreshing()} or {@link #finishLoadmore()}. With over scroll on, the content can also be pulled
 * (and springs back) where refresh or load more is off.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final long ANIM_DURATION = 250;

    private final int mHeaderHeight;
    private final int mBottomHeight;
    private final int mTouchSlop;
    private final FrameLayout mHeadLayout;
    private final FrameLayout mBottomLayout;

    private RefreshListenerAdapter mListener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore = false;
    private boolean enableOverScroll = true;
    private boolean overScrollBottomShow = true;

    private boolean isRefreshing;
    private boolean isLoadingMore;

    private float mDownY;
    private float mDragStartY;
    /** 1 while the content is dragged down, -1 while dragged up, 0 otherwise. */
    private int mDragDirection;
    /** Translation of the content: above 0 pulled down, below 0 pulled up. */
    private float mOffset;
    private ValueAnimator mAnimator;

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkAutoLoadMore();
        }
    };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density + 0.5f);
        mBottomHeight = (int) (50 * density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int spinnerSize = (int) (28 * density + 0.5f);

        // header and footer sit behind the content (added first) and show as it moves away
        mHeadLayout = new FrameLayout(context);
        mHeadLayout.addView(new ProgressBar(context), new LayoutParams(spinnerSize, spinnerSize, Gravity.CENTER));
        mHeadLayout.setVisibility(GONE);
        addView(mHeadLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));

        mBottomLayout = new FrameLayout(context);
        mBottomLayout.addView(new ProgressBar(context), new LayoutParams(spinnerSize, spinnerSize, Gravity.CENTER));
        mBottomLayout.setVisibility(GONE);
        addView(mBottomLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBottomHeight, Gravity.BOTTOM));
    }

    // ---- settings ----

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        mListener = refreshListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /** Load more starts by itself when the content is scrolled to its end. */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** Lets the content be pulled and spring back where refresh or load more is off. */
    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    /** Whether such an over scroll may pull the content up from its end (false: top only). */
    public void setOverScrollBottomShow(boolean overScrollBottomShow) {
        this.overScrollBottomShow = overScrollBottomShow;
    }

    // ---- refresh and load more ----

    /** Shows the header spinner and calls onRefresh, as after a full pull-down. */
    public void startRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (!isRefreshing && !isLoadingMore) {
                    beginRefresh();
                }
            }
        });
    }

    public void finishRefreshing() {
        onFinishRefresh();
    }

    public void finishLoadmore() {
        onFinishLoadMore();
    }

    /** Ends a refresh in progress: the content moves back and the listener's onFinishRefresh is called. */
    public void onFinishRefresh() {
        if (!isRefreshing) {
            return;
        }
        isRefreshing = false;
        animateOffsetTo(0);
        if (mListener != null) {
            mListener.onFinishRefresh();
        }
    }

    /** Ends a load more in progress: the content moves back and the listener's onFinishLoadMore is called. */
    public void onFinishLoadMore() {
        if (!isLoadingMore) {
            return;
        }
        isLoadingMore = false;
        animateOffsetTo(0);
        if (mListener != null) {
            mListener.onFinishLoadMore();
        }
    }

    private void beginRefresh() {
        isRefreshing = true;
        animateOffsetTo(mHeaderHeight);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void beginLoadMore() {
        isLoadingMore = true;
        animateOffsetTo(-mBottomHeight);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    private void checkAutoLoadMore() {
        if (!autoLoadMore || !enableLoadmore || isRefreshing || isLoadingMore || mDragDirection != 0) {
            return;
        }
        View content = getContentView();
        if (content == null || !isShown()) {
            return;
        }
        // only a list that has been scrolled (not one too short to scroll) loads by itself at its end
        if (canScrollVertically(content, -1) && !canScrollVertically(content, 1)) {
            beginLoadMore();
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || isRefreshing || isLoadingMore || getContentView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                stopAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                return detectDrag(ev.getY());
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || isRefreshing || isLoadingMore || getContentView() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    detectDrag(ev.getY());
                    return true;
                }
                float delta = (ev.getY() - mDragStartY) * DRAG_RATE;
                if (mDragDirection > 0) {
                    setOffset(Math.max(0, Math.min(delta, mHeaderHeight * 2)));
                    if (enableRefresh && mListener != null) {
                        mListener.onPullingDown(this, mOffset / mHeaderHeight);
                    }
                } else {
                    setOffset(Math.min(0, Math.max(delta, -mBottomHeight * 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    onRelease();
                }
                mDragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private boolean detectDrag(float y) {
        float dy = y - mDownY;
        View content = getContentView();
        if (dy > mTouchSlop && (enableRefresh || enableOverScroll) && !canScrollVertically(content, -1)) {
            mDragDirection = 1;
            mDragStartY = y;
            return true;
        }
        if (dy < -mTouchSlop && (enableLoadmore || (enableOverScroll && overScrollBottomShow))
                && !canScrollVertically(content, 1)) {
            mDragDirection = -1;
            mDragStartY = y;
            return true;
        }
        return false;
    }

    private void onRelease() {
        if (mDragDirection > 0) {
            if (enableRefresh && mOffset >= mHeaderHeight) {
                beginRefresh();
            } else {
                animateOffsetTo(0);
                if (enableRefresh && mListener != null) {
                    mListener.onRefreshCanceled();
                }
            }
        } else {
            if (enableLoadmore && -mOffset >= mBottomHeight) {
                beginLoadMore();
            } else {
                animateOffsetTo(0);
                if (enableLoadmore && mListener != null) {
                    mListener.onLoadmoreCanceled();
                }
            }
        }
    }

    // ---- content position ----

    private void setOffset(float offset) {
        mOffset = offset;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        mHeadLayout.setVisibility(offset > 0 ? VISIBLE : GONE);
        mBottomLayout.setVisibility(offset < 0 && (enableLoadmore || overScrollBottomShow) ? VISIBLE : GONE);
    }

    private void animateOffsetTo(float target) {
        stopAnimation();
        if (mOffset == target) {
            setOffset(target);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        final float end = target;
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setOffset(end);
            }
        });
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /** The child that is neither the header nor the footer. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeadLayout && child != mBottomLayout) {
                return child;
            }
        }
        return null;
    }

    /**
     * Whether the view, or a visible view inside a plain container, can still scroll in the direction (-1 up,
     * 1 down). Lists, scroll views and web views are asked themselves, not their rows.
     */
    private static boolean canScrollVertically(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView) && !(view instanceof AbsListView)
                && !(view instanceof ScrollView) && !(view instanceof NestedScrollView) && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollVertically(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
