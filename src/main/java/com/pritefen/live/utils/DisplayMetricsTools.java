/*
 * Answers screen-size questions from the application's current DisplayMetrics and converts between
 * dp and px. The two flags are computed on their first call and then cached in static fields, so
 * later rotations or configuration changes never update them. The other methods read the metrics
 * anew on each call.
 */
package com.pritefen.live.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.pritefen.live.AppContext;

public class DisplayMetricsTools {

    private static Resources getResources() {
        return AppContext.getApp().getResources();
    }

    private static DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    private static float getDensity() {
        return getDisplayMetrics().density;
    }

    private static Boolean mIsLowDensity;

    public static boolean isLowDensity() {
        if (mIsLowDensity == null) {
            // widthPixels follows the current orientation, so a 1080×1920 screen first asked in
            // landscape sees 1920 and caches false.
            mIsLowDensity = getDisplayMetrics().widthPixels < 1080;
        }
        return mIsLowDensity;
    }

    private static Boolean isSlimScreen;

    public static boolean isSlimScreen() {
        if (isSlimScreen == null) {

            DisplayMetrics dm = getDisplayMetrics();
            // Diagonal in inches from pixels over dpi on each axis; e.g. 1080/420 and 1920/420
            // give about 2.57 and 4.57, a diagonal near 5.25, so the screen is not slim.
            double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
            double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
            double screenInches = Math.sqrt(x + y);// 屏幕尺寸

            isSlimScreen = screenInches < 5;
        }
        return isSlimScreen;
    }

    /**
     * convert dp to px
     */
    public static int dip2px(float dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest integer: at density
        // 3, 10.2 dp gives 31.1 and returns 31.
        return (int) (dp * getDensity() + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(float pxValue) {
        return (int) (pxValue / getDensity() + 0.5f);
    }

    /*
    * 计算Textview的长度
    * */
    public static float measureTextWidth(TextView mTextView) {
        String mString = mTextView.getText().toString();
        return mTextView.getPaint().measureText(mString);
    }

    /*
    *获取屏幕的W宽高
    * */
    public static int getWidthPixels() {
        DisplayMetrics displayMetrics = getDisplayMetrics();
        int orientation = getResources().getConfiguration().orientation;
        // Landscape metrics are rotated, so the portrait width is heightPixels here; a 1080×1920
        // screen in landscape returns 1080. An undefined orientation yields 0.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return displayMetrics.heightPixels;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return displayMetrics.widthPixels;
        } else {
            return 0;
        }
    }

/*
* 获取屏幕的HEIGHT
* */

    public static int getHeightPixels() {
        DisplayMetrics displayMetrics = getDisplayMetrics();
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return displayMetrics.widthPixels;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return displayMetrics.heightPixels;
        } else {
            return 0;
        }
    }
}
