// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout).
// Not served: the registry has only v2, under another package and built on the support library (see registry.md).
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A pull-down-to-refresh container around one content view. Pulling the content down past the header height and
 * releasing shows the header spinner and calls {@link OnRefreshListener#onRefresh}; {@link #finishRefresh()} moves
 * the content back.
 */
public class SmartRefreshLayout extends FrameLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final long ANIM_DURATION = 250;

    public interface OnRefreshListener {
        void onRefresh(SmartRefreshLayout refreshLayout);
    }

    private final int mHeaderHeight;
    private final int mTouchSlop;
    private final FrameLayout mHeaderLayout;

    private OnRefreshListener mRefreshListener;
    private boolean mRefreshing;
    private float mDownY;
    private float mDragStartY;
    private boolean mBeingDragged;
    private float mOffset;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the attributes FrameLayout itself reads are used here, so the library's own XML
     * attributes (such as header height or its enable switches) have no effect in this stub,
     * unlike SmartRefreshLayout, which reads them from the layout.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int spinnerSize = (int) (28 * density + 0.5f);
        // the header sits behind the content (added first) and shows as the content moves down
        mHeaderLayout = new FrameLayout(context);
        // The header is a bare ProgressBar that stays the same however far the content is pulled,
        // unlike the library, whose refresh headers change with the pull and refresh state.
        mHeaderLayout.addView(new ProgressBar(context), new LayoutParams(spinnerSize, spinnerSize, Gravity.CENTER));
        mHeaderLayout.setVisibility(GONE);
        addView(mHeaderLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Ends the refresh in progress: the content moves back up. */
    public SmartRefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            animateOffsetTo(0);
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || getContentView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return detectDrag(ev.getY());
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || getContentView() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mBeingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    detectDrag(ev.getY());
                    return true;
                }
                setOffset(Math.max(0, Math.min((ev.getY() - mDragStartY) * DRAG_RATE, mHeaderHeight * 2)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    if (mOffset >= mHeaderHeight) {
                        mRefreshing = true;
                        animateOffsetTo(mHeaderHeight);
                        if (mRefreshListener != null) {
                            mRefreshListener.onRefresh(this);
                        }
                    } else {
                        animateOffsetTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private boolean detectDrag(float y) {
        if (y - mDownY > mTouchSlop && !canScrollUp(getContentView())) {
            mBeingDragged = true;
            mDragStartY = y;
            return true;
        }
        return false;
    }

    private void setOffset(float offset) {
        mOffset = offset;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        mHeaderLayout.setVisibility(offset > 0 ? VISIBLE : GONE);
    }

    private void animateOffsetTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderLayout) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Whether the view, or a visible view inside a plain container, can still scroll up. Lists, scroll views and
     * web views are asked themselves, not their rows. A child moved above its parent's top (such as a collapsed
     * app bar) counts as scrolled.
     */
    private static boolean canScrollUp(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView) && !(view instanceof AbsListView)
                && !(view instanceof ScrollView) && !(view instanceof NestedScrollView) && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && child.getTop() < 0) {
                    return true;
                }
                if (canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
