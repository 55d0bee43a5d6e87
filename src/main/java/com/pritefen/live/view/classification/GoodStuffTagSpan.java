/*
 * Replaces a range of text with that text drawn centred inside a rounded outline, at the span's
 * own size and color, followed by an empty right margin. getSize measures the text at mTextSizePx,
 * adds padding and border width on both sides plus the margin, and stores the total in mSize. draw
 * reads mSize to centre the text and place the outline, so getSize must run for the same text
 * before draw. The outline color comes from an app color resource, not from mTextColor.
 */
package com.pritefen.live.view.classification;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.utils.YHDXUtils;

public class GoodStuffTagSpan extends ReplacementSpan {

    private int mTextColor;
    private int mTextSizePx;
    private int mRadiusPx;
    /**
     * These are pixel values from dip2px. leftPadding and boardWidth widen the span on both sides,
     * while topPadding only extends the outline above the ascent and below the baseline.
     */
    private int topPadding = YHDXUtils.dip2px(2);
    private int leftPadding = YHDXUtils.dip2px(3);
    private int boardWidth = YHDXUtils.dip2px(0.5f);
    private int mRightMarginPx;
    /**
     * Width from the latest getSize call, kept for draw.
     */
    private int mSize;
    private Rect rect = new Rect();

    public GoodStuffTagSpan(int textColor, int textSize, int radius, int rightMargin) {
        this.mTextColor = textColor;
        this.mTextSizePx = textSize;
        this.mRadiusPx = radius;
        this.mRightMarginPx = rightMargin;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float oldTextSize = paint.getTextSize();
        paint.setTextSize(mTextSizePx);
        // For example, a text width of 40, margin 8, leftPadding 6 and boardWidth 1 give 40 + 8 +
        // 12 + 2 = 62.
        mSize = (int) paint.measureText(text, start, end) + mRightMarginPx + 2 * leftPadding + 2 * boardWidth;
        paint.setTextSize(oldTextSize);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        drawTagText(canvas, text, start, end, x, y, paint);
    }


    /**
     * 绘制tag文本内容（居中显示）
     */
    private void drawTagText(Canvas canvas, CharSequence text, int start, int end, float x, int y, Paint paint) {
        paint.setTextSize(mTextSizePx);

        paint.setColor(mTextColor);
        paint.setAntiAlias(true);
        // With CENTER alignment textX is the middle of the span without its margin: x 100, mSize
        // 62 and margin 8 give 100 + 27 = 127.
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // 文本x坐标
        int textX = (int) x + (mSize - mRightMarginPx) / 2;
        // 获取文字的y偏移量
        int offset = (y - metricsInt.descent - metricsInt.ascent) / 2;
        int textY = metricsInt.descent + offset;

        String drawText = text.subSequence(start, end).toString();
        canvas.drawText(drawText, textX, textY, paint);

        if (rect != null) {
            paint.getTextBounds(drawText, 0, drawText.length(), rect);
        }
        //画矩形边框
        int i = (mSize - mRightMarginPx - rect.width()) / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(AppContext.getApp().getResources().getColor(R.color.color_515151));
        RectF rrect = new RectF(x + i - leftPadding - boardWidth, metricsInt.ascent + y - topPadding,
                mSize + x - mRightMarginPx - i + leftPadding + boardWidth, y + topPadding);

        RectF vline = new RectF(x + i - leftPadding, metricsInt.ascent + y,
                x + mSize - mRightMarginPx - i, y + leftPadding);

        canvas.drawRoundRect(rrect, mRadiusPx, mRadiusPx, paint);

    }

    /**
     * 绘制tag矩形区域效果
     */
    private void drawTagRect(Canvas canvas, float x, int y, Paint paint) {
        // Outlines the content width, from x to x + mSize minus the margin, and from ascent to
        // descent around baseline y, in the text color with the paint's current stroke width.
        paint.setColor(mTextColor);
        paint.setAntiAlias(true);
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        float rectStrokeWidth = paint.getStrokeWidth();
        RectF rectF = new RectF(x,
                metricsInt.ascent + y,
                x + mSize - mRightMarginPx,
                y + metricsInt.descent);

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(rectF, mRadiusPx, mRadiusPx, paint);
    }
}
