/*
 * Throttles clicks: isSingle() returns true when called within 2000 ms of its previous call, and
 * every call, blocked or not, restarts the window.
 */
package com.pritefen.live.utils;

/**
 * 禁止快速点击按钮事件
 */
public class SingleClickUtils {
    private static long lastTime;
    private static final int DEFAULT_TIME = 2000;//默认屏蔽按钮时间

    public static boolean isSingle(){
        boolean flag = false;
        long curTime = System.currentTimeMillis();
        if ((curTime - lastTime) <= DEFAULT_TIME) {
            flag = true;
        }
        lastTime = curTime;
        return flag;
    }
}
