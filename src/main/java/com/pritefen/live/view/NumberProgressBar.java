/*
 * Draws a horizontal progress bar: a reached segment up to the progress point, an unreached
 * segment after it, and an optional score label at that point between them. Sizes and colors start
 * from density-scaled defaults and are then overridden by styled attributes; the setters change
 * them later and repaint. onDraw works out the progress position from mProgress and mMax on every
 * pass, and setProgress also reports changes to an OnProgressBarListener.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pritefen.live.R;
import com.pritefen.live.utils.DisplayMetricsTools;

/**
 * 横向进度条：左侧已完成段、右侧未完成段，中间在进度位置画当前分数。
 * 第三个构造参数是样式资源(如R.style.NumberProgressBar_Twinkle_Night)，样式里的属性作为默认值。
 */
public class NumberProgressBar extends View {

    private int mMax = 100;
    private int mProgress = 0;

    private int mReachedBarColor = Color.RED;
    private int mUnreachedBarColor = Color.LTGRAY;
    private float mReachedBarHeight;
    private float mUnreachedBarHeight;
    private int mTextColor = Color.RED;
    private float mTextSize;
    private float mTextOffset;

    /**
     * 进度处显示的文字；为null时不画文字，两段进度条直接相接
     */
    private String mCurrentText;

    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnProgressBarListener mListener;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is passed to the four-argument View constructor as the default style resource,
        // not as a style attribute.
        super(context, attrs, 0, defStyle);
        // The defaults are set first, so each attribute read below falls back to them when neither
        // the layout nor the style gives a value.
        mReachedBarHeight = DisplayMetricsTools.dip2px(1.5f);
        mUnreachedBarHeight = DisplayMetricsTools.dip2px(1f);
        mTextSize = DisplayMetricsTools.dip2px(10);
        mTextOffset = DisplayMetricsTools.dip2px(3);

        // With defStyleAttr 0 and defStyle as the default style resource, layout XML attributes
        // override the style, and the style overrides the defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberProgressBar, 0, defStyle);
        // 按下标读取，顺序与R.styleable.NumberProgressBar一致(属性名按字母序):
        // 0 npb_reached_bar_height, 1 npb_reached_color, 2 npb_text_color, 3 npb_text_offset,
        // 4 npb_text_size, 5 npb_unreached_bar_height, 6 npb_unreached_color
        mReachedBarHeight = a.getDimension(0, mReachedBarHeight);
        mReachedBarColor = a.getColor(1, mReachedBarColor);
        mTextColor = a.getColor(2, mTextColor);
        mTextOffset = a.getDimension(3, mTextOffset);
        mTextSize = a.getDimension(4, mTextSize);
        mUnreachedBarHeight = a.getDimension(5, mUnreachedBarHeight);
        mUnreachedBarColor = a.getColor(6, mUnreachedBarColor);
        a.recycle();

        mReachedPaint.setColor(mReachedBarColor);
        mUnreachedPaint.setColor(mUnreachedBarColor);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text line height is descent minus ascent; ascent is negative, so the result is the
        // full line height.
        int textHeight = (int) (mTextPaint.descent() - mTextPaint.ascent());
        int content = (int) Math.max(textHeight, Math.max(mReachedBarHeight, mUnreachedBarHeight));
        int desiredHeight = content + getPaddingTop() + getPaddingBottom();
        // Width follows the parent's spec; height uses the desired value unless the spec is exact
        // or caps it lower.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float width = right - left;
        if (width <= 0) return;
        float centerY = getHeight() / 2f;
        // Progress above max is drawn as full, and a non-positive max is drawn as empty; with 200
        // px of width, progress 30 and max 100, progressX is left + 60.
        float progressX = left + width * (mMax > 0 ? Math.min(mProgress, mMax) / (float) mMax : 0f);

        if (mCurrentText == null) {
            if (progressX > left) {
                canvas.drawRect(left, centerY - mReachedBarHeight / 2, progressX,
                        centerY + mReachedBarHeight / 2, mReachedPaint);
            }
            if (progressX < right) {
                canvas.drawRect(progressX, centerY - mUnreachedBarHeight / 2, right,
                        centerY + mUnreachedBarHeight / 2, mUnreachedPaint);
            }
            return;
        }

        // 文字以进度位置为起点，超出右端时整体左移贴住右端
        float textWidth = mTextPaint.measureText(mCurrentText);
        float textStart = progressX;
        // With right at 200, progressX at 190 and a 20 px label, textStart becomes 180, so the
        // label ends exactly at the right edge.
        if (textStart + textWidth > right) {
            textStart = right - textWidth;
        }
        // Each bar stops mTextOffset short of the label, leaving a gap on both sides of it.
        float reachedEnd = textStart - mTextOffset;
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - mReachedBarHeight / 2, reachedEnd,
                    centerY + mReachedBarHeight / 2, mReachedPaint);
        }
        // Shifting by half of descent plus ascent centers the glyphs vertically on centerY.
        float textBaseline = centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mCurrentText, textStart, textBaseline, mTextPaint);
        float unreachedStart = textStart + textWidth + mTextOffset;
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - mUnreachedBarHeight / 2, right,
                    centerY + mUnreachedBarHeight / 2, mUnreachedPaint);
        }
    }

    public void setReachedBarColor(int color) {
        mReachedBarColor = color;
        mReachedPaint.setColor(color);
        invalidate();
    }

    public void setUnreachedBarColor(int color) {
        mUnreachedBarColor = color;
        mUnreachedPaint.setColor(color);
        invalidate();
    }

    public void setReachedBarHeight(float height) {
        mReachedBarHeight = height;
        // Bar height feeds into onMeasure, so a new layout is requested.
        requestLayout();
        invalidate();
    }

    public void setUnreachedBarHeight(float height) {
        mUnreachedBarHeight = height;
        requestLayout();
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    /**
     * 非正数的最大值被忽略
     */
    public void setMax(int max) {
        // mProgress is left unchanged even if it now exceeds the new max; onDraw clamps it when
        // drawing.
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * 进度限制在0到最大值之间，越界的值被忽略
     */
    public void setProgress(int progress) {
        // With max 100, setProgress(150) and setProgress(-1) change nothing and skip the listener;
        // setting the current value again still notifies it.
        if (progress <= mMax && progress >= 0) {
            mProgress = progress;
            invalidate();
            if (mListener != null) {
                mListener.onProgressChange(mProgress, mMax);
            }
        }
    }

    /**
     * 进度位置显示的分数
     */
    public void setmCurrentScore(int score) {
        // Any score, including a negative one, is shown as its decimal text.
        mCurrentText = String.valueOf(score);
        invalidate();
    }

    /**
     * 不再显示分数，只画两段进度条
     */
    public void setPrgressTextToNull() {
        mCurrentText = null;
        invalidate();
    }

    public void setOnProgressBarListener(OnProgressBarListener listener) {
        mListener = listener;
    }
}
