/*
 * Static holders for home and dealer JSON strings, which clear resets to null.
 */
package com.pritefen.live.engine;

public class MainDataCache {

    public static String mHomeJson;
    public static String mDealerJson;

    public static void clear() {
        mDealerJson = null;
        mHomeJson = null;
    }
}
