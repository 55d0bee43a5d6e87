/*
 * Forwards a custom analytics event and its attribute map to the Umeng MobclickAgent.
 */
package com.pritefen.live.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 说       明:     友盟
 */
public class UMUtil {

    public static void trackUMengEvent(Context act, String eventID, Map map) {
        MobclickAgent.onEventObject(act, eventID, map);
    }
}
