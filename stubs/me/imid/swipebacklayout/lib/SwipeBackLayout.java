// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib).
// Not served: no version of that library is in the registry (see registry.md).
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Wraps an activity's content. Dragging the content from the left edge moves it right; released past a third of
 * the width (or flung right) it slides out and the activity finishes, otherwise it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    private static final float FINISH_THRESHOLD = 0.3f;
    private static final int SCRIM_COLOR = 0x99000000;

    private final ViewDragHelper mDragHelper;
    private Activity mActivity;
    private View mContentView;
    private boolean mEnable = true;
    private int mContentLeft;
    private float mScrollPercent;
    private boolean mFinishing;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        // The attribute set goes only to FrameLayout here, and tracking is fixed to the left edge.
        // The library also reads its own edge size, edge flag and shadow attributes from the
        // attribute set.
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        float density = context.getResources().getDisplayMetrics().density;
        mDragHelper.setMinVelocity(400 * density);
    }

    /** Whether the edge swipe is on. */
    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /** Moves the decor view's content into this layout and puts this layout in its place. */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getChildCount() == 0) {
            return;
        }
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        // the window itself is clear, so the content draws the theme's window background
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        if (background != 0 && decorChild.getBackground() == null) {
            decorChild.setBackgroundResource(background);
        }
        decor.removeView(decorChild);
        addView(decorChild, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mContentView = decorChild;
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Slides the content out to the right; the activity finishes when it is gone. */
    public void scrollToFinishActivity() {
        if (mContentView == null) {
            finishActivity();
            return;
        }
        mFinishing = true;
        mDragHelper.smoothSlideViewTo(mContentView, getWidth(), 0);
        invalidate();
        if (getWidth() == 0) {
            finishActivity();
        }
    }

    private void finishActivity() {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
            mActivity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mEnable || mContentView == null) {
            return false;
        }
        try {
            return mDragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable || mContentView == null) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mContentView != null && mContentLeft != 0) {
            mContentView.offsetLeftAndRight(mContentLeft - mContentView.getLeft());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Only the scrim is drawn over the uncovered area here. The library also draws an edge
        // shadow drawable beside the moving content while it is dragged.
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == mContentView && mScrollPercent > 0 && mDragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            // dim what lies left of the moving content
            int alpha = (int) (((SCRIM_COLOR >>> 24) & 0xFF) * (1 - mScrollPercent));
            canvas.save();
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            canvas.drawColor(alpha << 24);
            canvas.restore();
        }
        return result;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == mContentView && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return child == mContentView ? getWidth() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            mScrollPercent = getWidth() == 0 ? 0 : Math.abs((float) left / getWidth());
            invalidate();
            if (mScrollPercent >= 1 && !mActivity.isFinishing()) {
                finishActivity();
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int left = xvel > 0 || (xvel == 0 && mScrollPercent > FINISH_THRESHOLD) ? getWidth() : 0;
            mDragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE && mFinishing && mScrollPercent >= 1) {
                finishActivity();
            }
        }
    }
}
