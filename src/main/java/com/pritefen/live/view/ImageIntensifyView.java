/*
 * Keeps an ImageView from crashing while it draws. Any exception thrown while drawing is caught
 * and logged instead of being passed on.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pritefen.live.common.logger.Logger;

/**
 * 防止程序闪退
 */

public class ImageIntensifyView extends ImageView {
    public ImageIntensifyView(Context context) {
        super(context);
    }

    public ImageIntensifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageIntensifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // If the base drawing throws, for example when the bitmap has been recycled, the frame is
        // left undrawn for this pass. The same fixed message is logged whatever the real cause
        // was.
        try {
            super.onDraw(canvas);
        }catch (Exception e){
            Logger.e("ImageIntensifyView","ImageIntensifyView  -> onDraw() Canvas: trying to use a recycled bitmap");
        }
    }
}
