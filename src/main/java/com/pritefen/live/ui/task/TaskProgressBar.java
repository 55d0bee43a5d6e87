/*
 * Draws a horizontal, fully rounded progress bar for values 0 to 100. The setters clamp or store
 * the values and invalidate, and onDraw paints a light gray track across the padded area, then
 * covers the completed part with a left-to-right gradient between the start and end colors.
 */
package com.pritefen.live.ui.task;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角横向进度条，进度 0-100，已完成部分用起止两色渐变
 */
public class TaskProgressBar extends View {

    private static final int MAX = 100;

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private int mProgress;
    /**
     * Both ends start as the same color, so the fill looks solid until a setter gives a different
     * color.
     */
    private int mStartColor = Color.parseColor("#FFC316");
    private int mEndColor = Color.parseColor("#FFC316");

    public TaskProgressBar(Context context) {
        this(context, null);
    }

    public TaskProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgPaint.setColor(Color.parseColor("#F2F2F2"));
    }

    /**
     * 超出 0-100 的值按边界处理
     */
    public void setProgress(int progress) {
        // For example 120 becomes 100 and -3 becomes 0.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setProgressStartColor(int color) {
        mStartColor = color;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        mEndColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A view with no space inside its padding draws nothing.
        if (width <= 0 || height <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // A corner radius of half the height makes both ends semicircles.
        float radius = height / 2;
        mRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        // At 0 only the track is shown.
        if (mProgress <= 0) {
            return;
        }
        // For a 300px track at progress 40 the fill ends 120px from the left edge.
        float right = left + width * mProgress / MAX;
        mRect.set(left, top, right, top + height);
        // The gradient spans only the filled length, so a short fill still shows the full
        // start-to-end color range; a new shader is built for each draw because that length
        // changes with progress.
        mProgressPaint.setShader(new LinearGradient(left, 0, right, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
    }
}
