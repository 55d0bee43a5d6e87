/*
 * Parses numeric strings to ints, rounding toward negative infinity.
 */
package com.pritefen.live.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtils {

    /**
     * 数值字符串向下取整，如 "45.6" 得 45；空或非数字得 0
     */
    public static int getIntLower(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // FLOOR rounds negative values down, so "-1.2" gives -2; intValue keeps only the low
            // 32 bits for values beyond the int range.
            return new BigDecimal(value.trim()).setScale(0, RoundingMode.FLOOR).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
