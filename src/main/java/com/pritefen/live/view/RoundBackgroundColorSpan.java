/*
 * A text span that draws its characters over a filled rounded rectangle, used as a small colored
 * badge. getSize and draw both measure the text at dp10, so the width reserved in the line matches
 * the rectangle that gets painted. The glyphs themselves are drawn at textSize and nudged by
 * moveToRight and moveToTop. The constructors differ only in which offsets, padding and radius
 * they set, keyed by vType.
 */
package com.pritefen.live.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.pritefen.live.utils.YHDXUtils;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int backgroundColor = 0;
    private int textColor = 0;
    /**
     * Corner radius in pixels, used for both axes of the rounded rectangle.
     */
    private int mRadius = YHDXUtils.dip2px(7);
    private int textPadding = YHDXUtils.dip2px(3);
    /**
     * Size used for measuring text and sizing the background; textSize is the separate size the
     * glyphs are drawn at.
     */
    private int dp10 = YHDXUtils.dip2px(11);
    private int dp1 = YHDXUtils.dip2px(1);
    private int textSize = YHDXUtils.dip2px(10);
    private int moveToRight = YHDXUtils.dip2px(1);
    private int moveToTop = 0;

    private int bgmovetToTop = 0;
    private int bgmoveToRight = 0;

    public RoundBackgroundColorSpan(int backgroundColor, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    /**
     * vType 4 or more shifts the text 0.5dp right and vType 3 removes the shift. Any other value
     * keeps the default 1dp.
     */
    public RoundBackgroundColorSpan(int backgroundColor, int textColor, int vType) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        if(vType >= 4){
            moveToRight = YHDXUtils.dip2px(0.5f);
        }else if(vType == 3){
            moveToRight = YHDXUtils.dip2px(0);
        }

    }

    /**
     * Both vType branches give 2dp, and lower vTypes keep 1dp. The textSize argument replaces
     * dp10, the measuring size, while the drawn text stays at the 10dp field.
     */
    public RoundBackgroundColorSpan(int backgroundColor, int textColor, int vType,int textSize) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        if (vType >= 4) {
            moveToRight = YHDXUtils.dip2px(2);
        } else if (vType == 3) {
            moveToRight = YHDXUtils.dip2px(2);
        }

        moveToTop = YHDXUtils.dip2px(2);

        bgmovetToTop = YHDXUtils.dip2px(3.3f);
        bgmoveToRight = YHDXUtils.dip2px(1);

        textPadding = YHDXUtils.dip2px(4);
        dp10 = textSize;


    }

    /**
     * radius must be a decimal integer string, or parseInt throws NumberFormatException. It is
     * used as raw pixels, with no dp conversion.
     */
    public RoundBackgroundColorSpan(int backgroundColor, int textColor, int vType,int textSize,String radius) {
        super();
        this.mRadius = Integer.parseInt(radius);
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        if (vType >= 4) {
            moveToRight = YHDXUtils.dip2px(2);
        } else if (vType == 3) {
            moveToRight = YHDXUtils.dip2px(2);
        }

        moveToTop = YHDXUtils.dip2px(2);

        bgmovetToTop = YHDXUtils.dip2px(3.3f);
        bgmoveToRight = YHDXUtils.dip2px(1);

        textPadding = YHDXUtils.dip2px(4);
        dp10 = textSize;


    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        // The measuring size must be set before the text is measured and ascent/descent are read,
        // so the width and height both follow it, as in getSize.
        paint.setTextSize(dp10);
        int textWidth = Math.round(paint.measureText(text, start, end));
        // The rectangle starts bgmoveToRight past x, ends two paddings past the text width, and
        // its top sits bgmovetToTop above the text's ascent.
        RectF oval = new RectF(x+bgmoveToRight, y + paint.ascent() - bgmovetToTop, x + textPadding * 2 + textWidth, y + paint.descent());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(oval, mRadius, mRadius, paint); // 圆角矩形

        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // With padding 9 and width 60, x + (18+60)/2 - 60/2 = x + 9, plus moveToRight. The baseline
        // is raised by moveToTop.
        canvas.drawText(text, start, end, x + (textPadding * 2 + textWidth) / 2 - textWidth / 2 + moveToRight, y - moveToTop, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width is the background's: the text measured at dp10 plus both paddings. The paint keeps
        // its size. fm is left untouched, so line height is unchanged.
        float size = paint.getTextSize();
        paint.setTextSize(dp10);
        int textWidth = Math.round(paint.measureText(text, start, end));
        paint.setTextSize(size);
        return textPadding * 2 + textWidth;
    }
}
