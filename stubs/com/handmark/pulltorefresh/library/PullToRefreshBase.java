// Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library).
// Not served in a usable form: the registry has it only as an apklib of sources that need their own R
// (see registry.md).
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A vertical layout around one refreshable view V (made by the subclass in {@link #createRefreshableView}). When V
 * is at its start, pulling it down past the header height and releasing shows the loading header and calls
 * {@link OnRefreshListener#onRefresh}; {@link #onRefreshComplete()} hides the header again.
 */
public abstract class PullToRefreshBase<V extends View> extends LinearLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final long ANIM_DURATION = 250;

    /**
     * Only two modes exist in this stub; the library's Mode also has PULL_FROM_END and BOTH, which
     * let the view be pulled up from its end, and the app cannot set those here.
     */
    public enum Mode {
        /** Pulling does nothing. */
        DISABLED,
        /** Pulling down from the start of the view refreshes (the default). */
        PULL_FROM_START
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final V mRefreshableView;
    private final FrameLayout mHeaderLayout;
    private final ProgressBar mHeaderProgress;
    private final ImageView mHeaderImage;
    private final int mHeaderHeight;
    private final int mTouchSlop;

    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<V> mOnRefreshListener;
    private boolean mRefreshing;

    private float mDownY;
    private float mDragStartY;
    private boolean mBeingDragged;
    private int mPullOffset;
    private ValueAnimator mAnimator;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int indicatorSize = (int) (28 * density + 0.5f);

        // the header sits above the top edge (negative margin) and is scrolled into sight by a pull
        mHeaderLayout = new FrameLayout(context);
        // In this stub the header holds only a spinner or the loading image, with no text; the
        // library's loading header also shows pull, release and refreshing labels.
        mHeaderProgress = new ProgressBar(context);
        mHeaderLayout.addView(mHeaderProgress, new FrameLayout.LayoutParams(indicatorSize, indicatorSize, Gravity.CENTER));
        mHeaderImage = new ImageView(context);
        mHeaderImage.setVisibility(GONE);
        mHeaderLayout.addView(mHeaderImage, new FrameLayout.LayoutParams(indicatorSize, indicatorSize, Gravity.CENTER));
        LayoutParams headerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight);
        headerParams.topMargin = -mHeaderHeight;
        addView(mHeaderLayout, headerParams);

        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Makes the view that is pulled (called once, from the constructor). */
    protected abstract V createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view is at its start, so a pull-down may begin. */
    protected boolean isReadyForPullStart() {
        // This stub gives a default that asks the view whether it can still scroll up; in the
        // library isReadyForPullStart is abstract, and each refreshable subclass implements it.
        return !mRefreshableView.canScrollVertically(-1);
    }

    public final V getRefreshableView() {
        return mRefreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<V> listener) {
        mOnRefreshListener = listener;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        mMode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    public final boolean isPullToRefreshEnabled() {
        return mMode != Mode.DISABLED;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Shows {@code drawable} in the loading header instead of the spinner; it turns while refreshing. */
    public void setLoadingDrawable(Drawable drawable) {
        mHeaderImage.setImageDrawable(drawable);
        mHeaderImage.setVisibility(drawable != null ? VISIBLE : GONE);
        mHeaderProgress.setVisibility(drawable != null ? GONE : VISIBLE);
    }

    /** Ends the refresh: the header scrolls out of sight. */
    public final void onRefreshComplete() {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        stopIndicator();
        animatePullTo(0);
    }

    private void beginRefresh() {
        mRefreshing = true;
        startIndicator();
        animatePullTo(mHeaderHeight);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }

    private void startIndicator() {
        Drawable drawable = mHeaderImage.getDrawable();
        if (mHeaderImage.getVisibility() != VISIBLE || drawable == null) {
            return;
        }
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        } else {
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            mHeaderImage.startAnimation(rotate);
        }
    }

    private void stopIndicator() {
        Drawable drawable = mHeaderImage.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        mHeaderImage.clearAnimation();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isPullToRefreshEnabled() || mRefreshing) {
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
        if (!isPullToRefreshEnabled() || mRefreshing) {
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
                float pulled = (ev.getY() - mDragStartY) * DRAG_RATE;
                setPullOffset((int) Math.max(0, Math.min(pulled, mHeaderHeight * 2)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    if (mPullOffset >= mHeaderHeight) {
                        beginRefresh();
                    } else {
                        animatePullTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private boolean detectDrag(float y) {
        if (y - mDownY > mTouchSlop && isReadyForPullStart()) {
            mBeingDragged = true;
            mDragStartY = y;
            return true;
        }
        return false;
    }

    // ---- header position ----

    private void setPullOffset(int offset) {
        mPullOffset = offset;
        scrollTo(0, -offset);
    }

    private void animatePullTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mPullOffset, target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPullOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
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
