/*
 * Validates bank card numbers with the Luhn checksum.
 */
package com.pritefen.live.utils;

import android.text.TextUtils;

/**
 * 银行卡号校验
 */
public class BankUtils {

    /**
     * Luhn 校验：从右往左，偶数位乘 2（大于 9 减 9），各位之和能被 10 整除即合法
     */
    public static boolean luhmCheck(String cardNo) {
        // Only 12 to 19 plain digits pass; spaces or dashes make the check fail.
        if (TextUtils.isEmpty(cardNo) || !cardNo.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        // Starts as false, so the rightmost digit is added as it is and every second digit to its
        // left is doubled. For example, 000000000018 gives 8 plus the doubled 1 (2), which is 10,
        // so it passes.
        boolean doubleIt = false;
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int digit = cardNo.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
