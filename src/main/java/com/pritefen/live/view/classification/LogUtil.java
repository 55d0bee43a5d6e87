/*
 * Static wrappers over android.util.Log that put PREFIX before each message. Verbose and debug
 * calls return early unless Constants.DEBUG is true, while info, warning and error calls always
 * log.
 */
package com.pritefen.live.view.classification;

import android.util.Log;

class LogUtil {
    public static final String PREFIX = "[kaede]";

    //************* Log *************
    public static void v(String tag, String msg) {
        if (!Constants.DEBUG) return;
        Log.v(tag, PREFIX + msg);
    }

    public static void d(String tag, String msg) {
        if (!Constants.DEBUG) return;
        Log.d(tag, PREFIX + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, PREFIX + msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, PREFIX + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, PREFIX + msg);
    }
}
