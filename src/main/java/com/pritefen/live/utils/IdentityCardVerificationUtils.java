/*
 * Matches a consignee name against stored real-name records and validates 18-digit resident ID
 * numbers. Validation checks the format first, then the embedded birth date, then the weighted
 * checksum of the first 17 digits against the last character.
 */
package com.pritefen.live.utils;

import android.text.TextUtils;

import com.pritefen.live.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 身份证：历史实名信息匹配和号码校验
 */
public class IdentityCardVerificationUtils {

    /** 前 17 位的加权因子 */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和对 11 取余后对应的校验码 */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 在历史实名信息中找姓名与收货人相同的一条（跳过已删除的），没有返回 null
     */
    public static ReseAddressListhistoryIdCardEntity.Entity findIdCard(List<ReseAddressListhistoryIdCardEntity.Entity> list, String name) {
        // A null list or an empty name returns null.
        if (list == null || TextUtils.isEmpty(name)) {
            return null;
        }
        // Both the target and each record's name are trimmed, so surrounding spaces do not block a
        // match; the first non-deleted match wins.
        String target = name.trim();
        for (ReseAddressListhistoryIdCardEntity.Entity entity : list) {
            if (entity == null || TextUtils.equals("1", entity.deleted)) {
                continue;
            }
            if (entity.idName != null && TextUtils.equals(entity.idName.trim(), target)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * 18 位居民身份证号校验（GB 11643）：前 17 位数字、出生日期有效、第 18 位校验码正确（X 不区分大小写）
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Uppercasing lets a lowercase x check character match.
        String id = idCard.trim().toUpperCase(Locale.US);
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        // Characters 7 to 14 hold the birth date as yyyyMMdd.
        if (!isValidBirthday(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        // Each of the first 17 digits is multiplied by its weight, and the sum modulo 11 indexes
        // the expected check character.
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    private static boolean isValidBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Strict parsing rejects impossible dates such as February 30 instead of rolling them into
        // March.
        format.setLenient(false);
        try {
            Date birthday = format.parse(yyyyMMdd);
            int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
            // Dates before 1900 or later than now fail.
            return year >= 1900 && !birthday.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
