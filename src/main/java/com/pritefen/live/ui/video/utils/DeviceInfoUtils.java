/*
 * Reads screen dimensions in pixels from a Context. Width and usable height come from the resource
 * DisplayMetrics. getOriginHeight asks the default display for its real metrics, which include the
 * system bars.
 */
package com.pritefen.live.ui.video.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕尺寸
 */
public class DeviceInfoUtils {

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕可用高度(px), 不含系统栏
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕原始高度(px), 含状态栏和导航栏
     */
    public static int getOriginHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager it falls back to the usable height, so in that case the result
        // leaves out the bars.
        if (windowManager == null) {
            return getScreenHeight(context);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics fills the new metrics object in place.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
