/*
 * Spawns a small filled heart at the bottom centre of this layout on each addFavor or addFavorWeak
 * call. The heart moves along a random cubic Bezier curve to the top edge over DURATION
 * milliseconds, fading and briefly growing as it goes. Each call creates its own HeartView and
 * ValueAnimator; the only shared state is the random source and the display density read at
 * construction. The heart is added as a child first, and its translation is measured from the
 * curve's start point, which equals where the layout rules place it. When the animation ends the
 * view is removed, so hearts don't pile up.
 */
package com.pritefen.live.ui.live.view.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * 直播间点赞效果: 心形从底部中间沿随机曲线飘到顶部并淡出
 */
public class TCHeartLayout extends RelativeLayout {

    /**
     * One of these six colours is picked at random for each heart.
     */
    private static final int[] COLORS = {
            Color.parseColor("#FF4A6E"), Color.parseColor("#FF9D3D"), Color.parseColor("#FFD53D"),
            Color.parseColor("#7ED957"), Color.parseColor("#4AC3FF"), Color.parseColor("#B36BFF")
    };
    private static final int HEART_SIZE_DP = 30;
    private static final long DURATION = 2500;

    private final Random mRandom = new Random();
    /**
     * Pixels per dp, used to turn HEART_SIZE_DP into a pixel size.
     */
    private final float mDensity;

    public TCHeartLayout(Context context) {
        this(context, null);
    }

    public TCHeartLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCHeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * 自己点赞或收到点赞消息: 完整大小的心
     */
    public void addFavor() {
        addHeart(1.0f, 1.0f);
    }

    /**
     * 定时的氛围点赞: 小一些、淡一些的心
     */
    public void addFavorWeak() {
        // Scale 0.7 and starting alpha 0.6: on a density of 3 the heart is 30 × 3 × 0.7 = 63 px
        // and fades from 0.6 down to 0.
        addHeart(0.7f, 0.6f);
    }

    private void addHeart(float scale, float alpha) {
        final int width = getWidth();
        final int height = getHeight();
        // 还没布局时无处可飘
        if (width <= 0 || height <= 0) {
            return;
        }
        // Side length in pixels, truncated; for example density 2 and scale 1.0 give 60 px.
        final int size = (int) (HEART_SIZE_DP * mDensity * scale);
        final HeartView heart = new HeartView(getContext(), COLORS[mRandom.nextInt(COLORS.length)]);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(heart, lp);

        // 起点底部中间, 终点顶部随机位置, 两个控制点随机, 组成三阶贝塞尔曲线
        final PointF p0 = new PointF((width - size) / 2f, height - size);
        // Math.max(1, ...) keeps each nextInt bound positive, since Random.nextInt throws for 0,
        // which happens when the layout is no wider than the heart. p1 lies between 0.66h and
        // 0.66h + h/6 and p2 between 0.33h - h/6 and 0.33h, so the path winds upwards with random
        // sideways bends.
        final PointF p1 = new PointF(mRandom.nextInt(Math.max(1, width - size)), height * 0.66f + mRandom.nextInt(Math.max(1, height / 6)));
        final PointF p2 = new PointF(mRandom.nextInt(Math.max(1, width - size)), height * 0.33f - mRandom.nextInt(Math.max(1, height / 6)));
        // The end point has y 0, so the heart finishes at the top edge at a random x.
        final PointF p3 = new PointF(mRandom.nextInt(Math.max(1, width - size)), 0);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        // Linear timing makes t advance evenly, so the heart moves along the curve and fades at a
        // steady rate.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            // Cubic Bezier point B(t) = u³·p0 + 3u²t·p1 + 3ut²·p2 + t³·p3; at t = 0 it is p0 and
            // at t = 1 it is p3.
            float x = u * u * u * p0.x + 3 * u * u * t * p1.x + 3 * u * t * t * p2.x + t * t * t * p3.x;
            float y = u * u * u * p0.y + 3 * u * u * t * p1.y + 3 * u * t * t * p2.y + t * t * t * p3.y;
            // The view already sits at p0 through its layout rules, so the translation is the
            // offset from p0; at t = 1 translationY is -(height - size), which reaches the top.
            heart.setTranslationX(x - p0.x);
            heart.setTranslationY(y - p0.y);
            // Alpha falls linearly from the starting alpha to 0; halfway through, a weak heart is
            // at 0.6 × 0.5 = 0.3.
            heart.setAlpha(alpha * u);
            // 刚出现时由小变大
            float grow = t < 0.1f ? 0.3f + 7f * t : 1f;
            heart.setScaleX(grow);
            heart.setScaleY(grow);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the child ends each heart's lifetime; without this every heart would
                // stay in the layout at alpha 0.
                removeView(heart);
            }
        });
        animator.start();
    }

    /**
     * 画一个心形
     */
    private static class HeartView extends View {
        /**
         * Filled, anti-aliased paint in the colour chosen by TCHeartLayout; the shape itself is
         * rebuilt in onDraw from the view's current size.
         */
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        HeartView(Context context, int color) {
            super(context);
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            // The path is reset on every draw so segments from earlier frames don't accumulate; it
            // is built in fractions of w and h, so it fits any size.
            mPath.reset();
            // Four cubic segments trace the outline. They run from the top notch at (w/2, 0.3h)
            // round the left lobe down to the tip at (w/2, 0.95h) and back up the right lobe,
            // mirrored about x = w/2.
            mPath.moveTo(w / 2, h * 0.3f);
            mPath.cubicTo(w * 0.5f, h * 0.05f, 0, h * 0.05f, 0, h * 0.35f);
            mPath.cubicTo(0, h * 0.6f, w * 0.35f, h * 0.75f, w / 2, h * 0.95f);
            mPath.cubicTo(w * 0.65f, h * 0.75f, w, h * 0.6f, w, h * 0.35f);
            mPath.cubicTo(w, h * 0.05f, w * 0.5f, h * 0.05f, w / 2, h * 0.3f);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
