/*
 * String-based decimal arithmetic helpers built on BigDecimal. Most methods pass both operands
 * through isNull, so null or empty text counts as zero. They then parse the operands, apply one
 * operation with a fixed scale or rounding, and return the result's toString. Text that is not a
 * number throws NumberFormatException unless the method catches it; toMinute, toGold, compareTo
 * and toMoney catch it and return a fallback. No fields are kept, so calls are independent and may
 * come in any order.
 */
package com.pritefen.live.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BigDecimalUtils {

    /**
     * 空字符串按"0.00"处理。
     *
     * @param v1 数值字符串
     * @return 为空时返回"0.00"，否则原样返回
     */
    public static String isNull(String v1) {
        // TextUtils.isEmpty is true for both null and "", so add(null, "1.5") adds 0.00 and 1.5
        // and returns "1.50".
        return TextUtils.isEmpty(v1) ? "0.00" : v1;
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static String add(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(isNull(v1));
        BigDecimal b2 = new BigDecimal(isNull(v2));
        // The sum takes the larger of the two input scales, so add("1.1", "2") returns "3.1".
        return b1.add(b2).toString();
    }

    /***
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static String sub(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(isNull(v1));
        BigDecimal b2 = new BigDecimal(isNull(v2));
        return b1.subtract(b2).toString();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static String mul(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(isNull(v1));
        BigDecimal b2 = new BigDecimal(isNull(v2));
        // The product's scale is the sum of the input scales, so mul("1.25", "2.5") returns
        // "3.125" with no rounding.
        return b1.multiply(b2).toString();
    }

    public static String mul(String v1, String v2, int scale) {
        BigDecimal b1 = new BigDecimal(isNull(v1));
        BigDecimal b2 = new BigDecimal(isNull(v2));
        // ROUND_DOWN truncates toward zero, so mul("1.999", "1", 2) gives "1.99" and mul("-1.999",
        // "1", 2) gives "-1.99".
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_DOWN).toString();
    }

    public static String muls(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(isNull(v1));
        BigDecimal b2 = new BigDecimal(isNull(v2));
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    public static String mulsForUp(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(isNull(v1));
        BigDecimal b2 = new BigDecimal(isNull(v2));
        // ROUND_UP rounds away from zero at two places, so mulsForUp("0.101", "1") gives "0.11",
        // whereas muls and mulsDown give "0.10".
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_UP).toString();
    }

    public static String mulsDown(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(isNull(v1));
        BigDecimal b2 = new BigDecimal(isNull(v2));
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    public static String mulsForDown(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(isNull(v1));
        BigDecimal b2 = new BigDecimal(isNull(v2));
        // Keeps three decimals, truncated toward zero; mulsforvipPrice computes the same result.
        return b1.multiply(b2).setScale(3, BigDecimal.ROUND_DOWN).toString();
    }

    public static String mulsforvipPrice(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(isNull(v1));
        BigDecimal b2 = new BigDecimal(isNull(v2));
        return b1.multiply(b2).setScale(3, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 提供（相对）精确的除法运算。结果保留被除数的小数位数，
     * 以后的数字按ROUND_HALF_DOWN舍入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @return 两个参数的商
     */
    public static String div(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(isNull(v1));
        BigDecimal b2 = new BigDecimal(isNull(v2));
        // The two-argument divide keeps the dividend's scale, so the number of decimals depends on
        // how v1 is written. div("7", "2") rounds 3.5 half-down to "3", while div("7.00", "2")
        // gives "3.50". A zero divisor throws ArithmeticException.
        return b1.divide(b2, 5).toString();
    }

    /**
     * 提供（相对）精确的除法运算，结果向上取整。
     *
     * @param v1    被除数
     * @param v2    除数
     * @return 两个参数的商
     */
    public static String divforUp(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(isNull(v1));
        BigDecimal b2 = new BigDecimal(isNull(v2));
        // The quotient is first rounded up at the dividend's scale and then rounded up to a whole
        // number, so divforUp("7", "2") gives "4".
        return b1.divide(b2, BigDecimal.ROUND_UP).setScale(0, BigDecimal.ROUND_UP).toString();
    }

    /**
     * 提供（相对）精确的除法运算，结果向下取整。
     *
     * @param v1    被除数
     * @param v2    除数
     * @return 两个参数的商
     */
    public static String divforDown(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(isNull(v1));
        BigDecimal b2 = new BigDecimal(isNull(v2));
        // Both roundings truncate toward zero, so divforDown("7", "2") gives "3" and
        // divforDown("-7", "2") gives "-3".
        return b1.divide(b2, BigDecimal.ROUND_DOWN).setScale(0, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 提供（相对）精确的除法运算，结果保留四位小数，按ROUND_HALF_DOWN舍入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @return 两个参数的商
     */
    public static String divforSaleDown(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(isNull(v1));
        BigDecimal b2 = new BigDecimal(isNull(v2));
        // divforSaleDown("1", "3") gives "0.3333".
        return b1.divide(b2, 4, BigDecimal.ROUND_HALF_DOWN).toString();
    }

    /**
     * 提供精确的除法运算（须能除尽），结果保留scale位小数，向上取整。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 保留的小数位数
     * @return 两个参数的商
     */
    public static String divs(String v1, String v2, int scale) {
        BigDecimal b1 = new BigDecimal(isNull(v1));
        BigDecimal b2 = new BigDecimal(isNull(v2));
        // Division without a rounding mode throws ArithmeticException when the quotient does not
        // terminate, as with "1" and "3". divs("1", "8", 2) turns 0.125 into "0.13".
        return b1.divide(b2).setScale(scale, BigDecimal.ROUND_UP).toString();
    }

    /**
     * 提供精确的除法运算（须能除尽），结果设为scale位小数，不做舍入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 保留的小数位数
     * @return 两个参数的商
     */
    public static String divss(String v1, String v2, int scale) {
        BigDecimal b1 = new BigDecimal(isNull(v1));
        BigDecimal b2 = new BigDecimal(isNull(v2));
        // setScale without a rounding mode throws ArithmeticException if digits would be dropped,
        // so divss("1", "8", 2) throws while divss("1", "4", 3) gives "0.250".
        return b1.divide(b2).setScale(scale).toString();
    }


    /***
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     * @throws IllegalAccessException scale小于0时抛出
     */
    public static double div(double v1, double v2, int scale) throws IllegalAccessException {
        // IllegalAccessException is a checked exception, so every caller must catch or declare it
        // even when scale is known to be valid.
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        // The Double unboxes into BigDecimal's double constructor, which keeps the exact binary
        // value, so 0.1 enters as 0.1000000000000000055... before HALF_UP rounding. div(1, 3, 2)
        // returns 0.33.
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String toMinute(String money) {

        try {
            // Dividing by 100 always terminates, so the exact divide cannot throw here.
            // toMinute("12345") gives "123.45", and null or non-numeric text falls through to
            // "0.0".
            BigDecimal bigDecimal = new BigDecimal(money).divide(new BigDecimal("100.00"));
            return bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).toString();
        } catch (Exception e) {
        }
        return "0.0";
    }

    public static String toGold(String amount){
        try {
            // Unlike toMinute, empty or null input becomes "0.00" first and returns "0.00"; only
            // non-numeric text reaches the "0.0" fallback.
            amount=isNull(amount);
            BigDecimal bigDecimal=new BigDecimal(amount).divide(new BigDecimal("100.00"));
            return  bigDecimal.setScale(2,BigDecimal.ROUND_DOWN).toString();
        }catch (Exception e){
        }
        return "0.0";
    }

    public static int toTwoDecimalPlaces(int a, int b) {

        // The ratio is rounded to two places by DecimalFormat, parsed back, scaled by 100 and
        // truncated by the cast, so a=1, b=3 goes 0.333 to "0.33" to 33.
        float result = Float.parseFloat(new DecimalFormat("0.00").format((float) a / b));
        return (int) (result * 100);
    }

    public static String toMinutes(String amount) {
        try {
            // Empty, "0" and "0.00" skip the division. Other input is divided by 100, truncated,
            // and grouped by thousands, so "123456789" becomes "1,234,567.89".
            if (!TextUtils.isEmpty(amount) && !TextUtils.equals("0", amount) && !TextUtils.equals("0.00",
                    amount)) {
                BigDecimal total = new BigDecimal(amount).divide(new BigDecimal("100.00")).setScale(2, BigDecimal.ROUND_DOWN);
                DecimalFormat df = new DecimalFormat("#,##0.00");
                return df.format(total);
            } else {
                return "0.00";
            }
        } catch (Exception e) {
            // The fallback repeats the division without grouping. Non-numeric text fails again
            // here, and that exception reaches the caller.
            BigDecimal bigDecimal = new BigDecimal(amount).divide(new BigDecimal("100.00"));
            return bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).toString();
        }

    }

    public static int compareTo(String v1, String v2) {
        // f starts at 0, so unparsable input reports equality: compareTo("abc", "5") returns 0.
        // BigDecimal.compareTo ignores scale, so "1.0" and "1.00" also compare as 0.
        int f = 0;
        try {
            BigDecimal b1 = new BigDecimal(isNull(v1));
            BigDecimal b2 = new BigDecimal(isNull(v2));
            f = b1.compareTo(b2);
        } catch (Exception e) {

        }
        return f;
    }

    public static String toMoney(String amount) {
        try {
            amount=isNull(amount);
            BigDecimal bigDecimal=new BigDecimal(amount);
            // Truncates to two places, so "3.999" becomes "3.99" and "5" becomes "5.00".
            // Non-numeric text is returned unchanged by the catch.
            return bigDecimal.setScale(2,BigDecimal.ROUND_DOWN).toString();
        }
        catch (Exception e){
        }
        return amount;
    }

    public static String formatToNumber(BigDecimal bigDecimal) {
        // The "#.00" pattern drops the leading zero for magnitudes below one, which is why the
        // middle branches prepend "0" or "-0". For example, 0.5 formats as ".50" and becomes
        // "0.50", and -0.5 becomes "-0.50".
        DecimalFormat df = new DecimalFormat("#.00");
        if (bigDecimal.compareTo(new BigDecimal("0")) == 0) {
            return "0.00";
        } else if (bigDecimal.compareTo(new BigDecimal("0")) > 0 && bigDecimal.compareTo(new BigDecimal(1)) < 0) {
            return "0" + df.format(bigDecimal).toString();
        } else if (bigDecimal.compareTo(new BigDecimal("0")) < 0 && bigDecimal.compareTo(new BigDecimal(-1)) > 0) {
            return "-0" + df.format(bigDecimal.negate()).toString();
        } else {
            return df.format(bigDecimal).toString();
        }
    }

}
