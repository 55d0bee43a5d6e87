/*
 * Makes rounded-corner copies of bitmaps and tests whether file names have an allowed image
 * extension.
 */
package com.pritefen.live.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 图片处理
 */
public class ImageUtils {

    /** 可上传的图片扩展名 */
    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    /**
     * 返回一张新的圆角图片，原图不变；radius 为圆角半径(px)，0 即原图副本
     */
    public static Bitmap getRoundCornerBitmap(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // ARGB_8888 keeps an alpha channel, so the clipped corners stay transparent.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        // Clears the canvas to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);
        // The anti-aliased rounded rectangle acts as the mask, with the same radius on both axes.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // SRC_IN keeps the source bitmap only where the mask was drawn, which trims the corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 文件名是否为图片扩展名（不区分大小写）
     */
    public static boolean checkFileName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        int dot = fileName.lastIndexOf('.');
        // No dot, or a dot at the end, means no extension; for example, "photo." fails while
        // "a.PNG" passes.
        if (dot < 0 || dot == fileName.length() - 1) {
            return false;
        }
        // Locale.US keeps lowercasing stable in locales with special case rules.
        String ext = fileName.substring(dot + 1).toLowerCase(Locale.US);
        for (String item : IMAGE_EXTENSIONS) {
            if (item.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
