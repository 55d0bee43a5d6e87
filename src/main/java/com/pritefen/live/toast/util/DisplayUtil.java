/*
 * Converts between dp and px using the display density of the given Context, rounding each result
 * to the nearest int.
 */
package com.pritefen.live.toast.util;

import android.content.Context;

/**
 * dp 与 px 换算，按传入 Context 的屏幕密度计算（四舍五入）。
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values, so 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
