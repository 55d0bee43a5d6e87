/*
 * Paints the view's area in a cover color except for a circle at its center, so content beneath
 * shows through a round window. All shape math runs in onDraw from the current size.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class FrescoCirclePicCoverView extends View {
    /**
     * onDraw recomputes this from the view size on every draw, before it is used.
     */
    private float Radius = 0;
    private Paint mPaint;
    private int CoverColor = Color.parseColor("#FFFFFF");

    public FrescoCirclePicCoverView(Context context) {
        super(context);
        init();
    }

    public FrescoCirclePicCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FrescoCirclePicCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(CoverColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = this.getWidth();
        int h = this.getHeight();
        // For a 100 by 100 view, Radius is 100 / 1.55, about 64.5. That is larger than the half
        // side of 50, so the circle passes the edge midpoints while the corners, 70.7 from the
        // center, stay covered.
        Radius = Math.max(w, h) / 1.55f;
        int cx = w / 2;
        int cy = h / 2;
        // Outline of the whole view plus a centered circle, filled with the cover color
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, h);
        path.lineTo(w, h);
        path.lineTo(w, 0);
        path.lineTo(cx, 0);
        path.lineTo(cx, cy - (cy));
        // The rectangle is traced counter-clockwise on screen and the circle clockwise, so under
        // the default non-zero fill their windings cancel inside the circle and only the area
        // outside it is painted.
        path.addCircle(cx, cy, Radius, Path.Direction.CW);
        path.lineTo(cx, 0);
        canvas.drawPath(path, mPaint);
    }
}
