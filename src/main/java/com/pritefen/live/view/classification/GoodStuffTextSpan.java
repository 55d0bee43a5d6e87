/*
 * Replacement span whose getSize returns 0 and whose draw paints nothing, so the text it covers
 * takes no horizontal space and is not shown.
 */
package com.pritefen.live.view.classification;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class GoodStuffTextSpan extends ReplacementSpan {

    private int mTextColor;
    private int mTextSize;

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return 0;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }
}
