/*
 * Draws a filled red dot that flies along a quadratic Bezier curve from a start point to an end
 * point, then removes itself from its parent. Callers set both points, add the view, then call
 * startAnimation. A ValueAnimator drives t from 0 to 1, and each update recomputes mCurrentPoint
 * and invalidates. onDraw paints the dot at mCurrentPoint only while mRunning is set, so nothing
 * shows before the flight starts or after it ends.
 */
package com.pritefen.live.view.bezierview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.pritefen.live.R;
import com.pritefen.live.utils.DisplayMetricsTools;

/**
 * 加入购物车时的抛物线小球：从起点沿二阶贝塞尔曲线飞到终点，结束后把自己从父布局移除。
 * 起点与终点都是窗口坐标，所以父布局应是铺满窗口的DecorView。
 */
public class GoodsView extends View {

    /**
     * Flight time in milliseconds.
     */
    private static final long DURATION = 500;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF mStartPoint = new PointF();
    private final PointF mEndPoint = new PointF();
    private final PointF mCurrentPoint = new PointF();
    private float mRadius;
    private boolean mRunning;

    public GoodsView(Context context) {
        this(context, null);
    }

    public GoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(getResources().getColor(R.color.custom_red));
        mRadius = DisplayMetricsTools.dip2px(8);
    }

    public void setCircleStartPoint(int x, int y) {
        mStartPoint.set(x, y);
        // The current point starts at the start point, so a frame drawn before the first animator
        // update shows the dot where the flight begins.
        mCurrentPoint.set(x, y);
    }

    public void setCircleEndPoint(int x, int y) {
        mEndPoint.set(x, y);
    }

    /**
     * 开始飞行；控制点取两点水平中点、略高于较高的那个点，使轨迹先上扬再落下。
     */
    public void startAnimation() {
        // Example: start (100, 600) and end (500, 200) give control x = 300, and control y = 200
        // minus 80dp in pixels; smaller y is higher on screen, so the curve bulges above both
        // points.
        final PointF control = new PointF((mStartPoint.x + mEndPoint.x) / 2,
                Math.min(mStartPoint.y, mEndPoint.y) - DisplayMetricsTools.dip2px(80));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        // AccelerateInterpolator makes t grow slowly at first, so the dot speeds up as it nears
        // the end point.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // B(t) = (1-t)^2 * P0 + 2t(1-t) * P1 + t^2 * P2
                mCurrentPoint.x = u * u * mStartPoint.x + 2 * t * u * control.x + t * t * mEndPoint.x;
                mCurrentPoint.y = u * u * mStartPoint.y + 2 * t * u * control.y + t * t * mEndPoint.y;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The flag is cleared before removal so onDraw stops painting the dot even if one
                // more frame is drawn.
                mRunning = false;
                // getParent is null if the view was already removed; otherwise it is cast to
                // ViewGroup to remove this view.
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.removeView(GoodsView.this);
                }
            }
        });
        mRunning = true;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRunning) {
            canvas.drawCircle(mCurrentPoint.x, mCurrentPoint.y, mRadius, mPaint);
        }
    }
}
