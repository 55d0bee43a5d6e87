/*
 * Static helpers that resolve color and string resource ids against the application context from
 * AppContext.
 */
package com.pritefen.live.utils;

import androidx.core.content.ContextCompat;

import com.pritefen.live.AppContext;

/**
 * 读取应用资源（颜色、文案）
 */
public class ResourcesUtil {

    /**
     * 颜色资源 id 转为颜色值；0（不设颜色，如 setLayoutColor(0)）为透明
     */
    public static int getResourcesColor(int colorId) {
        return colorId == 0 ? 0 : ContextCompat.getColor(AppContext.getApp(), colorId);
    }

    /**
     * 文案资源 id 转为字符串
     */
    public static String getResourcesString(int stringId) {
        // An unknown id throws Resources.NotFoundException.
        return AppContext.getApp().getResources().getString(stringId);
    }
}
