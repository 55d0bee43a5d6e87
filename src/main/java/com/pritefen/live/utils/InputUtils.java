/*
 * Delegates ID number checks to IdentityCardVerificationUtils.isValidIdCard.
 */
package com.pritefen.live.utils;

/**
 * 输入内容校验
 */
public class InputUtils {

    /**
     * 是否为合法的 18 位身份证号（含校验码）
     */
    public static boolean isIDCard(String idCard) {
        return IdentityCardVerificationUtils.isValidIdCard(idCard);
    }
}
