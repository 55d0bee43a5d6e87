/*
 * Opens the dialer with a number through the application context, and computes the physical screen
 * diagonal in inches from display metrics.
 */
package com.pritefen.live.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.pritefen.live.AppContext;

/**
 * 手机相关：拨号、屏幕尺寸
 */
public class MobileUtils {

    /**
     * 打开拨号界面并填入号码（不直接拨出）
     */
    public static void call(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills in the number and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        // NEW_TASK is required because the application context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppContext.getApp().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // 设备没有拨号应用
        }
    }

    /**
     * 屏幕对角线尺寸（英寸）
     */
    public static float getPingMuSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Zero or negative densities would make the division meaningless, so the method returns 0.
        if (dm.xdpi <= 0 || dm.ydpi <= 0) {
            return 0;
        }
        // Pixels divided by dots per inch give inches on each axis; for example, 1080 px at 432
        // dpi is 2.5 inches.
        double w = dm.widthPixels / dm.xdpi;
        double h = dm.heightPixels / dm.ydpi;
        return (float) Math.sqrt(w * w + h * h);
    }
}
