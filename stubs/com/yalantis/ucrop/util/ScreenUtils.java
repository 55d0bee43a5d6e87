// Stand-in for uCrop's ScreenUtils (com.yalantis.ucrop.util).
// Not on the class path: the PictureSelector v2.7.3-rc10 build there has no com.yalantis.ucrop.util.ScreenUtils.
package com.yalantis.ucrop.util;

import android.content.Context;

/**
 * dp to pixel conversion with the display density of the given context.
 */
public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
