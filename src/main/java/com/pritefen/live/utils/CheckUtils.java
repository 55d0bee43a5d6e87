/*
 * Compares a tag with the one Logger.makeTag builds for a class, using null-tolerant
 * TextUtils.equals.
 */
package com.pritefen.live.utils;

import android.text.TextUtils;

import com.pritefen.live.common.logger.Logger;

public class CheckUtils {

    /**
     * 判断给定的 tag 是否为该类生成的 tag
     */
    public static boolean checkTag(Class<?> clz, String tag) {
        return TextUtils.equals(Logger.makeTag(clz), tag);
    }
}
