/*
 * Encodes a Bitmap as a full-quality JPEG into a byte array.
 */
package com.pritefen.live.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片转字节（分享缩略图）
 */
public class BitmapToByteUtils {

    /**
     * JPEG 编码后回收传入的图片
     */
    public static byte[] bmpToByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // The input bitmap is recycled, so callers cannot draw or reuse it after this call.
        bitmap.recycle();
        return out.toByteArray();
    }
}
