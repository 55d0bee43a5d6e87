/*
 * Draws a span's text as a small tag on a rounded rectangle filled with a background colour.
 * getSize measures the covered text at 8dp and stores that width in mSize, and draw then builds
 * the rectangle from x, mSize and fixed dp offsets and centres the text in it. Because draw reads
 * mSize, the layout must call getSize before draw, which is the normal ReplacementSpan order.
 */
package com.pritefen.live.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.pritefen.live.AppContext;
import com.pritefen.live.utils.YHDXUtils;

/**
 * 圆角span
 *
 */

public class RadiusBgSpan extends ReplacementSpan {
    /*填充模式*/
    public static final int STYLE_FILL = 0;
    /*描边模式*/
    public static final int STYLE_STROCK = 1;
    private int mBgColor;

    /**
     * Text size for drawing; the five-argument constructor overrides it, but measuring in getSize
     * always uses 8dp.
     */
    private int textsize = YHDXUtils.dip2px(8.0F);

    private int mRadius;
    private int mTxtColor;
    private Paint mPaint;
    private int mSize;

    private int mStyle = STYLE_FILL;
    private String tagTitle;

    public RadiusBgSpan(int bgColor, int txtColor, int radius) {
        mBgColor = bgColor;
        mTxtColor = txtColor;
        // Radius given in dp and converted to pixels here; the style constructor below stores its
        // radius as given, in pixels.
        mRadius = YHDXUtils.dip2px(radius);
        mPaint = new Paint();
    }

    /**
     * @param radius 圆角
     * @param style  STYLE_FILL 或 STYLE_STROCK
     */
    public RadiusBgSpan(int bgColor, int txtColor, int radius, int style) {
        mBgColor = bgColor;
        mTxtColor = txtColor;
        this.mRadius = radius;
        // mStyle is stored, but draw always fills the rectangle.
        this.mStyle = style;
        mPaint = new Paint();
    }

    public RadiusBgSpan(int bgColor, int txtColor, int radius,int textsize,String tagTitle) {
        mBgColor = bgColor;
        mTxtColor = txtColor;
        mRadius = YHDXUtils.dip2px(radius);
        mPaint = new Paint();
        this.textsize = YHDXUtils.dip2px(textsize);
        this.tagTitle = tagTitle;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Measures at a fixed 8dp so the width is independent of the surrounding text size; this
        // also changes the size on the passed paint.
        paint.setTextSize(YHDXUtils.dip2px(8.0F));
        mSize = (int) paint.measureText(text, start, end);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oldColor = paint.getColor();
        paint.setColor(mBgColor);
        // Right edge adds 4dp of room to the measured width; the bottom is a fixed 15dp from the
        // line's top, then the top is pushed down 4dp.
        RectF rectF = new RectF(x,top+YHDXUtils.dip2px(0.0F), x + mSize+YHDXUtils.dip2px(4.0F), YHDXUtils.dip2px(15.0F));
        rectF.set(rectF.left, rectF.top + YHDXUtils.dip2px(4.0F), rectF.right, rectF.bottom);
        //画矩形框
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        paint.setColor(mTxtColor);
        paint.setTextSize(textsize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float top1 = fm.top;
        float bottom1 = fm.bottom;

        // Baseline that centres the glyphs vertically: centerY minus the midpoint of fm.top and
        // fm.bottom. E.g. centerY 20, top -20, bottom 4 gives 20 + 10 - 2 = 28.
        int dy = (int) (rectF.centerY() - top1 / 2 - bottom1 / 2);

        float w = paint.measureText(text.subSequence(start, end).toString());
        // Half of what remains after subtracting the text width from rectF.right; e.g. right 48,
        // width 40 gives 4, added to x when drawing.
        int center = (int) (rectF.right - w) / 2;


        //drawText的起点坐标为底部文字的左边的基准线上  确定X轴偏移
        canvas.drawText(text, start, end, x + center, dy, paint);
        // Restores only the colour; the text size set above stays on the shared paint.
        paint.setColor(oldColor);
    }
    /**
     * Converts pixels to sp with the app's scaled density, rounding to nearest by adding 0.5
     * before truncating.
     */
    public static int px2sp(int px){
        return (int) (px / AppContext.getApp().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
