/*
 * Draws a circular progress ring for values 0 to 100. setProgress clamps the value and
 * invalidates, and onDraw fits a square ring inside the padded area, paints the full gray track,
 * then a rounded yellow arc starting at the top whose sweep is proportional to the progress.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pritefen.live.R;
import com.pritefen.live.utils.YHDXUtils;

/**
 * 环形进度(0-100)：灰色底环上从 12 点方向顺时针画出已完成的弧
 */
public class CircleProgressBar extends View {

    private static final int MAX = 100;

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * The same stroke width is used by both paints and to shrink the radius, so the ring never
     * spills over the view's bounds.
     */
    private final float mStrokeWidth = YHDXUtils.dip2px(4);
    private int mProgress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(mStrokeWidth);
        mBgPaint.setColor(Color.parseColor("#F2F2F2"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mStrokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(getResources().getColor(R.color.color_FFC316));
    }

    /**
     * 超出 0-100 的值按边界处理
     */
    public void setProgress(int progress) {
        // For example 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring uses the smaller padded side, so in a 200 by 120 content area it is sized for
        // 120.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // When the content is no wider than the stroke there is no room for a ring, so nothing is
        // drawn.
        if (size <= mStrokeWidth) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The radius is inset by half the stroke because the stroke is centered on the path; for
        // size 100 and stroke 12 the radius is 44 and the outer edge reaches 50.
        float radius = (size - mStrokeWidth) / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mOval, 0, 360, false, mBgPaint);
        if (mProgress > 0) {
            // Starting at -90 degrees puts the arc start at 12 o'clock; progress 25 sweeps 90
            // degrees to 3 o'clock.
            canvas.drawArc(mOval, -90, 360f * mProgress / MAX, false, mProgressPaint);
        }
    }
}
