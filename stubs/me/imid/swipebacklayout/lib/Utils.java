// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib).
// Not served: no version of that library is in the registry (see registry.md).
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Window helpers for swipe back.
 */
public class Utils {

    private Utils() {
    }

    /**
     * Makes the activity's window translucent, so the activity below is drawn (and shows) while this one is
     * swiped away. Below Android 11 the framework offers this only through a hidden method; where that is
     * missing nothing changes.
     */
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            activity.setTranslucent(true);
            return;
        }
        try {
            Class<?> translucentConversionListener = null;
            for (Class<?> inner : Activity.class.getDeclaredClasses()) {
                if (inner.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListener = inner;
                }
            }
            if (translucentConversionListener == null) {
                return;
            }
            Method convert;
            if (Build.VERSION.SDK_INT >= 21) {
                convert = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListener,
                        android.app.ActivityOptions.class);
                convert.setAccessible(true);
                convert.invoke(activity, null, null);
            } else {
                convert = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListener);
                convert.setAccessible(true);
                convert.invoke(activity, new Object[]{null});
            }
        } catch (Throwable ignored) {
            // hidden method not available: the window stays opaque
        }
    }
}
