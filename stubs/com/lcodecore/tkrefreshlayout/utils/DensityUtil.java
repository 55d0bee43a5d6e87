// Stand-in for TwinklingRefreshLayout's DensityUtil (com.lcodecore.tkrefreshlayout.utils).
// Not served: no version of that library is in the registry (see registry.md).
package com.lcodecore.tkrefreshlayout.utils;

import android.content.Context;

/**
 * dp to pixel conversion with the display density of the given context.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
