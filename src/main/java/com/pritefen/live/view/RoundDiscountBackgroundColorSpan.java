/*
 * A span that draws a rounded background and its text, for a discount label. getSize reports only
 * the text's measured width at the paint's current size. draw first sets dp10, measures through
 * getSize, then paints a rectangle two paddings wider than that width. The text is drawn at
 * textSize, shifted right by moveToRight, whose value vType selects.
 */
package com.pritefen.live.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.pritefen.live.utils.YHDXUtils;

public class RoundDiscountBackgroundColorSpan extends ReplacementSpan {
    private int backgroundColor = 0;
    private int textColor = 0;
    private int mRadius = YHDXUtils.dip2px(7);
    private int textPadding = YHDXUtils.dip2px(3);
    private int dp10 = YHDXUtils.dip2px(11);
    private int dp1 = YHDXUtils.dip2px(1);
    private int textSize = YHDXUtils.dip2px(10);
    /**
     * Default text shift of 16dp; vType 4 or more uses 21dp, vType 3 uses 20dp.
     */
    private int moveToRight = YHDXUtils.dip2px(16);

    public RoundDiscountBackgroundColorSpan(int backgroundColor, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public RoundDiscountBackgroundColorSpan(int backgroundColor, int textColor, int vType) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        if(vType >= 4){
            moveToRight = YHDXUtils.dip2px(21);
        }else if(vType == 3){
            moveToRight = YHDXUtils.dip2px(20);
        }

    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        paint.setTextSize(dp10);
        // Because dp10 was set just above, the width here is measured at 11dp, not at the size the
        // paint had on entry.
        int textWidth = getSize(paint, text, start, end, paint.getFontMetricsInt());
        RectF oval = new RectF(x, y + paint.ascent() , x + textPadding * 2 + textWidth, y + paint.descent());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(oval, mRadius, mRadius, paint); // 圆角矩形

        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // (2p+w)/2 - w/2 reduces to p, so with p=9 and w=60 the text starts 9 + moveToRight from
        // the canvas's left edge; x is not added.
        canvas.drawText(text, start, end, (textPadding * 2 + textWidth) / 2 - textWidth / 2 + moveToRight, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // No padding is added and fm is not changed, so the line reserves exactly the measured
        // text width.
        return Math.round(paint.measureText(text, start, end));
    }
}
