/*
 * An ImageView that, after its normal drawing, also paints one stored bitmap at a chosen offset
 * set through setBitmapShow.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 绘制bitmap的imageview
 */
public class PortionImageView extends ImageView {

    public PortionImageView(Context context) {
        super(context);
    }

    public PortionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Bitmap showPic = null;
    private int startX = 0;
    private int startY = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showPic != null) {
            // Drawn after super.onDraw, so the bitmap sits unscaled on top of the image with its
            // top-left corner at startX, startY.
            canvas.drawBitmap(showPic, startX, startY, null);
        }
    }

    /**
     * 设置bitmap对象和起始位置
     */
    public void setBitmapShow(Bitmap bitmap, int left, int top) {
        // A null bitmap is ignored, leaving any earlier bitmap and offset in place.
        if(bitmap == null){
            return;
        }
        showPic = bitmap;
        startX = left;
        startY = top;
        postInvalidate();
    }

}
