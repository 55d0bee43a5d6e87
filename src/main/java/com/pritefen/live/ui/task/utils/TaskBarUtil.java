/*
 * Makes an activity's status bar transparent (or translucent on older systems) so content draws
 * beneath it, and separately turns its icons dark on API 23 and up.
 */
package com.pritefen.live.ui.task.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：透明状态栏、深色状态栏文字
 */
public class TaskBarUtil {

    /**
     * 状态栏透明，内容绘制到状态栏下面
     */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Sets the visibility flags outright, replacing any set earlier, so statusBarLightMode
            // has to be called after this method or its flag is lost.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Without this flag the window does not draw the system bar backgrounds, so
            // setStatusBarColor below has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and 20 only the system translucent tint is available; below 19 neither
            // branch runs and the bar is left as it is.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏文字改为黑色(6.0 及以上)，保留已设置的其它标志
     */
    public static void statusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ORs into the current flags, so the layout flags from transparencyBar survive.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
