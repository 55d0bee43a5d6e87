/*
 * Caps the gold a user may spend at 30% of the booking total, rounded by mulsForDown, or returns
 * the user's gold when that is smaller. With a total of 100 and 50 gold the cap of 30 is used;
 * with 20 gold, 20 is used.
 */
package com.pritefen.live.utils;

public class GoldUtils {
    private static final String TAG = "金币计算逻辑";

    /**
     * 获取使用的金币
     */
    public static String getGoldAmount(String bookTotal, String userGold) {
        String res = "";
        String discount = BigDecimalUtils.mulsForDown(bookTotal, "0.30");
        String discount_temp = BigDecimalUtils.mul(discount, "1", 2);
        if (BigDecimalUtils.compareTo(userGold, discount_temp) == -1 || BigDecimalUtils.compareTo(userGold, discount_temp) == 0) {
            res = userGold;
        } else {
            res = discount_temp;
        }
        return res;
    }
}
