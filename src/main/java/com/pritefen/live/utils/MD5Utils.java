/*
 * A thin wrapper that forwards text to SecurityMD5.ToMD5.
 */
package com.pritefen.live.utils;

import com.pritefen.live.common.encrypt.SecurityMD5;

/**
 * MD5 摘要（小写十六进制），空串返回 ""
 */
public class MD5Utils {

    public static String getMd5(String text) {
        return SecurityMD5.ToMD5(text);
    }
}
