/*
 * Builds a shareable image and returns its path. A layout is inflated and filled with a title and
 * price. It gets a QR code made from the url, is rendered off-screen into a bitmap and is written
 * as a JPEG under the share image path. save drives the flow: saveQrcode writes the QR file that
 * save decodes into the layout, then saveView measures, draws, stores and registers the result
 * with the gallery. Failures come back as an empty string instead of an exception.
 */
package com.pritefen.live.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.AppConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;

public class CacheQrcodeViewUtils {
    public CacheQrcodeViewUtils() {
    }

    /**
     * Returns the saved image path, or "" if inflation yields null or any step throws; a failed QR
     * step alone does not stop the card from being saved.
     */
    public static String save(String title, String price, String url, String image) {
        try {
            LayoutInflater inflater = (LayoutInflater) AppContext.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent and not attached, so nothing lays it out; saveView measures
            // it itself.
            View shareView = inflater.inflate(R.layout.view_qrcode_image, null);
            if (shareView != null) {
                LinearLayout commplete_max_layout = (LinearLayout) shareView.findViewById(R.id.commplete_max_layout);
                TextView qrcode_title_tv = (TextView) shareView.findViewById(R.id.qrcode_title_tv);
                TextView qrcode_price_tv = (TextView) shareView.findViewById(R.id.qrcode_price_tv);
                ImageView qrcode_tips_image = (ImageView) shareView.findViewById(R.id.qrcode_tips_image);
                ImageView qrcode_qrcode_iv = (ImageView) shareView.findViewById(R.id.qrcode_qrcode_iv);
                qrcode_title_tv.setText(title);
                qrcode_price_tv.setText(price);
                //二维码生图
                String qrcode_path = saveQrcode(url);
                if (!TextUtils.isEmpty(qrcode_path)) {
                    Bitmap qrcode_map = BitmapFactory.decodeFile(qrcode_path);
                    qrcode_qrcode_iv.setImageBitmap(qrcode_map);
                }

                String shareImagePath = saveView(commplete_max_layout, url);
                return shareImagePath;
            }
        } catch (Exception ce) {
            Logger.exception(ce);
        }
        return "";
    }

    public static String saveQrcode(String url) {
        String saveQrcodePath = "";
        try {
            // Named from url.hashCode(), so the same url maps to the same file, e.g. a hash of -42
            // gives "-42.jpg"; a null url throws here and the method returns "".
            saveQrcodePath = AppConfig.getInstant().getShareQrImagePath() + "/" + url.hashCode() + ".jpg";
            // Errors creating the directory or file are ignored; only the result of createQRImage
            // decides the return value.
            try {
                SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
                SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), String.valueOf(url.hashCode() + ".jpg"));
            } catch (Exception ce) {
            }
            Bitmap bitmap = null;
            boolean isResult = QRCodeUtils.createQRImage(url, bitmap, saveQrcodePath);
            if (isResult) {
                return saveQrcodePath;
            }
        } catch (Exception ce) {
            Logger.exception(ce);
        }
        return "";
    }

    private static String saveView(View shareView, String url) {
        boolean isSuccess = true;
        String path = "";
        String fileName = "";
        try {
            shareView.setDrawingCacheEnabled(true);
            // UNSPECIFIED specs let the view take the size its content asks for; without measure
            // and layout it would stay 0×0 and no drawing cache could be built.
            shareView.measure(
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
            shareView.layout(0, 0, shareView.getMeasuredWidth(),
                    shareView.getMeasuredHeight());

            shareView.buildDrawingCache();
            Bitmap bitmap = shareView.getDrawingCache();
            if (bitmap == null) {
                isSuccess = false;
                return "";
            }
            // The output file is named from the MD5 of the url, so sharing the same url again
            // overwrites the same file.
            fileName = MD5Utils.getMd5(url) + ".jpg";
            path = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
            SDCardUtil.saveBitmap(path, bitmap);
        } catch (Exception ce) {
            isSuccess = false;
            Logger.exception(ce);
        } finally {
            // A return inside finally overrides any return from try, so the null-bitmap path and
            // the exception path both end with "" and skip the gallery calls.
            if (!isSuccess) {
                return "";
            } else {
                GalleryUtils.insertMedia(path, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
            }
        }
        return path;
    }

    /**
     * Uses the view's current size, so the view must already be laid out; a zero width or height
     * makes Bitmap.createBitmap throw. The canvas is shifted by the scroll offsets so the
     * scrolled-to content lands at the bitmap's origin.
     */
    public static Bitmap loadBitmapFromView(View v, boolean isMax) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(screenshot);
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }
}
