/*
 * A span that paints a rounded background behind its text and draws the text over it, vertically
 * centered in that background. The width reserved in the line is the text width plus 4.5dp,
 * matching the rectangle drawn.
 */
package com.pritefen.live.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.pritefen.live.utils.YHDXUtils;

public class RoundBackgroundSpan extends ReplacementSpan {

    private int bgColor;
    private int textColor;
    private int radius = YHDXUtils.dip2px(1);
    private int head = 1;

    public RoundBackgroundSpan(int bgColor, int textColor, int head) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        // The head field is always set to 1, whatever argument is passed.
        this.head = 1;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end) + YHDXUtils.dip2px(4.5f);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(bgColor);
        // The bottom edge is a fixed 15dp from the canvas origin rather than an offset from top.
        // The next line lowers the top by 4dp.
        RectF rectF = new RectF(x, top + YHDXUtils.dip2px(0), x + (int) paint.measureText(text, start, end) + YHDXUtils.dip2px(4.5f), YHDXUtils.dip2px(15));
        rectF.top += YHDXUtils.dip2px(4);
        canvas.drawRoundRect(rectF, radius, radius, paint);//圆角矩形
        paint.setColor(textColor);

        Paint.FontMetrics fm = paint.getFontMetrics();
        // Subtracting the midpoint of the font's top and bottom centers the glyphs. With top -30
        // and bottom 8, the baseline lands 11px below centerY.
        int newY = (int) (rectF.centerY() - fm.top / 2 - fm.bottom / 2);
        canvas.drawText(text, start, end, x + YHDXUtils.dip2px(2), newY, paint);
        // Restores the caller's color, so text after the span is not drawn in textColor.
        paint.setColor(color);
    }
}
