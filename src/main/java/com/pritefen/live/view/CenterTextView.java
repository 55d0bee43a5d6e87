/*
 * Draws the view's text itself with a StaticLayout that centres each line across the full canvas
 * width at 1.3 times line spacing, using the view's own paint. Constructors only pass their
 * arguments through to the base text view.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CenterTextView extends AppCompatTextView {

    private float spacingmult = 1.0F;

    public CenterTextView(Context context) {
        super(context);
    }

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterTextView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initView() {

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only this layout is drawn. It starts at the canvas origin
        // and spans the whole canvas width, so the view's padding and gravity have no effect on
        // where text appears.
        TextPaint textPaint =  this.getPaint();

        // 居中绘制文字，行距为1.3倍
        StaticLayout layout = new StaticLayout(this.getText(), textPaint,
                canvas.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.3F, 0.0F, false);
        layout.draw(canvas);
    }
}
