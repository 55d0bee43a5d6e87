/*
 * Renders a text string as a QR code with ZXing, can stamp a logo in the middle, and writes the
 * result to a JPEG file. The encoder returns a bit matrix, which becomes black and white ARGB
 * pixels in a bitmap; the logo is painted over it and the bitmap is compressed to the path. Any
 * failure is logged and reported as false, and the stream is closed and the bitmap recycled on
 * both paths.
 */
package com.pritefen.live.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.pritefen.live.common.logger.Logger;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QRCodeUtils {

    private static final String TAG = "QRCodeUtils";
    /** 二维码边长(px) */
    private static final int QR_SIZE = 500;

    /**
     * 生成二维码并以 JPEG 写入 filePath；logo 不为空时绘制在中心（边长为二维码的 1/5）
     *
     * @return 写入成功返回 true
     */
    public static boolean createQRImage(String content, Bitmap logo, String filePath) {
        // Empty content or an empty path returns false without touching the file system.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(filePath)) {
            return false;
        }
        Bitmap bitmap = null;
        FileOutputStream out = null;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // 高容错，中心盖住 logo 后仍可识别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A quiet zone one module wide keeps most of the image for the code itself.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            // Width and height are read from the matrix rather than QR_SIZE, because the writer
            // can return a larger matrix when the code does not fit the requested size.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null && !logo.isRecycled()) {
                // The logo fills a centered square one fifth of the side: for a 500 px code,
                // logoSize is 100, so left and top are both 200.
                int logoSize = width / 5;
                int left = (width - logoSize) / 2;
                int top = (height - logoSize) / 2;
                Canvas canvas = new Canvas(bitmap);
                // A null source rect draws the whole logo, scaled into the destination square.
                canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
            }
            out = new FileOutputStream(filePath);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return ok;
        } catch (Exception e) {
            // Encoding errors, a path that cannot be opened and write failures all end here.
            Logger.e(TAG, "createQRImage failed: " + e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }
}
