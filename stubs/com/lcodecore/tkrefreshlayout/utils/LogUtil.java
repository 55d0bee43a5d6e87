// Stand-in for TwinklingRefreshLayout's LogUtil (com.lcodecore.tkrefreshlayout.utils).
// Not served: no version of that library is in the registry (see registry.md).
package com.lcodecore.tkrefreshlayout.utils;

import android.util.Log;

/**
 * Writes to the Android log under one tag.
 */
public class LogUtil {

    private static final String TAG = "TwinklingRefreshLayout";

    public static void i(String msg) {
        if (msg == null) {
            return;
        }
        Log.i(TAG, msg);
    }
}
