/*
 * Static helpers that turn raw strings into display text: rewriting paths and extensions, cutting
 * names to a fixed length with "...", converting cent amounts to two-decimal yuan strings, and
 * styling a price label so its later digits are drawn smaller. Each method keeps no state and
 * works alone. Many of the truncation and amount methods hand back null or empty input unchanged,
 * as "" or as a zero amount, instead of throwing.
 */
package com.pritefen.live.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class StringUtils {
    // 返回原文件名，不做修改
    public static String suffix(String fileName) {


        final int i = fileName.lastIndexOf(".");
        if( i != -1) {
            fileName.lastIndexOf(".");
        }
        return fileName;
    }

    //取最后一个 斜杠（/） 后的字符串。
    public static String getLastName(String s) {

        String name = s;
        // The substring starts at the slash itself, so "a/b.png" yields "/b.png"; a string without
        // a slash is returned whole.
        int i = name.lastIndexOf("/");
        if (i != -1) {
            name = name.substring(i);
        }
        return name;
    }
    //取最后一个 斜杠（/） 后的字符串。 后缀名为.mp4
    public static String getVideoLastName(String s) {

        String name = s;
        int i = name.lastIndexOf("/");
        if (i != -1) {
            name = name.substring(i);
        }

        // The extension is taken from the last dot after the slash cut, so "dir/clip.mov" becomes
        // "/clip.mp4"; a name with no dot gets no .mp4 added.
        int j = name.lastIndexOf(".");
        if (j != -1) {
            name = name.substring(0, j).concat(".mp4");
        }
        return name;
    }
    //去掉 自定义文件名 的后缀名。变为.jpg
    public static String replaceJpg(String s) {
        // Only the text after the last dot is replaced, so "a.b.png" becomes "a.b.jpg"; a string
        // without a dot comes back unchanged.
        int i = s.lastIndexOf(".");
        if (i != -1) {
            s = s.substring(0, s.lastIndexOf(".")).concat(".jpg");
        }
        return s;
    }
    //去掉 自定义文件名 的后缀名。变为.mp4
    public static String replaceMP4(String s) {
        // Same rule as replaceJpg but with .mp4; input without a dot is returned unchanged.
        int i = s.lastIndexOf(".");
        if (i != -1) {
            s = s.substring(0, s.lastIndexOf(".")).concat(".mp4");
        }
        return s;
    }

    public static String amount(String amount) {
        return amountBill(amount);
    }

    /**
     * Treats the input as a whole number of cents and renders yuan with exactly two decimals:
     * "1234" gives "12.34" and "5" gives "0.05". Null, empty and "0" return "0.00" at once. Any
     * text Long.valueOf rejects, such as "12.5", is logged and also yields "0.00".
     */
    public static String amountBill(String amount) {

        String amountStr = "0.00";
        try {
            if (TextUtils.isEmpty(amount) || TextUtils.equals("0", amount))
                return amountStr;


            DecimalFormat decimalFormat = new DecimalFormat("0.00");

            // valueOf with scale 2 divides by 100 exactly, with no floating-point rounding.
            BigDecimal price = BigDecimal.valueOf(Long.valueOf(amount), 2);

            return decimalFormat.format(price).toString();
        } catch (Exception e) {
            Logger.exception(e);
        }

        return amountStr;
    }


    /**
     * Same cent-to-yuan conversion as amountBill, but it returns a BigDecimal with scale 2,
     * rebuilt from the formatted text, so "1234" becomes 12.34.
     */
    public static BigDecimal builderAmount(String amount) {

        BigDecimal bigDecimal = new BigDecimal("0.00");
        try {
            if (TextUtils.isEmpty(amount) || TextUtils.equals("0", amount))
                return bigDecimal;


            DecimalFormat decimalFormat = new DecimalFormat("0.00");

            BigDecimal price = BigDecimal.valueOf(Long.valueOf(amount), 2);

            bigDecimal = new BigDecimal(decimalFormat.format(price));


        } catch (Exception e) {
            Logger.exception(e);
        }

        return bigDecimal;
    }


    /**
     * Reverses builderAmount by multiplying a yuan string by 100 and dropping any fraction through
     * intValue, so "12.345" becomes "1234". There is no try block, so null or non-numeric input
     * throws to the caller.
     */
    public static String builderConvrtAmount(String amount) {


        BigDecimal bigDecimal = new BigDecimal(amount).multiply(new BigDecimal("100"));
        return String.valueOf(bigDecimal.intValue());
    }

    public static String fomatDate(String date) {

        try {
            if (TextUtils.isEmpty(date)) {
                return date;
            }
            // Keeps the part before the first space and swaps dashes for dots, so "yyyy-MM-dd
            // HH:mm" text becomes "yyyy.MM.dd". Without a space, substring throws on index -1. The
            // catch then returns the input unchanged, because date has not yet been reassigned.
            date = date.substring(0, date.indexOf(" "));
            date = date.replace("-", ".");
        } catch (Exception e) {

        }
        return date;
    }

    public static String builderCityName(String name) {

        try {
            if (TextUtils.isEmpty(name)) {
                return "";
            } else {
                // Names of up to five characters pass through. Longer ones keep four characters
                // plus "...", so a six-character name shows as seven characters.
                if (name.length() < 5) {
                    return name;
                } else if (name.length() == 5) {
                    return name;
                } else if (name.length() > 5) {
                    return name.substring(0, 4).concat("...");
                }
            }
        } catch (Exception e) {

        }

        return name;
    }

    public static String nickNames(String nickName) {

        if (TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        if (nickName.length() <= 6) {
            return nickName;
        } else {
            // Strings longer than six characters keep only five plus "..."; a string of exactly
            // six passes through.
            return nickName.substring(0, 5).concat("...");
        }
    }

    public static String shareNames(String nickName) {

        if (TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        if (nickName.length() <= 6) {
            return nickName;
        } else {
            // Cuts to six characters plus "..." once the length exceeds six.
            return nickName.substring(0, 6).concat("...");
        }
    }

    //姓名长度
    public static String getImNames(String nickName) {

        if (TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        if (nickName.length() <= 6) {
            return nickName;
        } else {
            // Same six-character cut as shareNames.
            return nickName.substring(0, 6).concat("...");
        }
    }

    public static String getImShareName(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return alias;
        }
        // Three characters is the limit here, so "abcd" becomes "abc...".
        if (alias.length() <= 3) {
            return alias;
        } else {
            return alias.substring(0, 3).concat("...");
        }
    }

    public static String nickNameStyle(String nickName) {

        if (TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        // Ten or more characters keep the first nine plus "...".
        if (nickName.length() < 10) {
            return nickName;
        } else {
            return nickName.substring(0, 9).concat("...");
        }
    }

    public static String nickNameUserCenter(String nickName) {

        if (TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        // Fifteen or more characters are cut to thirteen plus "...", so the result is sixteen
        // characters long.
        if (nickName.length() < 15) {
            return nickName;
        } else {
            return nickName.substring(0, 13).concat("...");
        }
    }

    public static String getOrderSaleAmount(String str) {

        // Only null or empty maps to "0"; any other text, including whitespace, is returned as is.
        if (str == null || TextUtils.isEmpty(str)) {
            return "0";
        } else {
            return str;
        }
    }

    public static String partnerNameStyle(String nickName) {

        if (TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        // Nine or more characters keep seven plus "...".
        if (nickName.length() < 9) {
            return nickName;
        } else {
            return nickName.substring(0, 7).concat("...");
        }
    }

    public static String titleStyle(String title) {
        if (TextUtils.isEmpty(title)) {
            return title;
        }
        // Twenty or more characters keep nineteen plus "...".
        if (title.length() < 20) {
            return title;
        } else {
            return title.substring(0, 19).concat("...");
        }
    }

    public static String getTextContent(EditText editText) {

        // Trims leading and trailing whitespace, so input made only of spaces reads as empty.
        return editText.getText().toString().trim();
    }

    public static String getString(String str) {

        return TextUtils.isEmpty(str) ? "" : str;

    }

    public static String getFormat(String format, String text) {

        // The template is applied only when both arguments are non-empty; otherwise the result is
        // "" and never a partly filled template.
        return !TextUtils.isEmpty(format) && !TextUtils.isEmpty(text) ? String.format(format, text) : "";

    }

    public static String getRMB(String money) {
        if (TextUtils.isEmpty(money)) {
            return "";
        }
        // The amount goes into the exclusive_member_calculator_price resource string, read through
        // the application-wide context from AppContext.getApp().
        return String.format(AppContext.getApp().getResources().getString(R.string.exclusive_member_calculator_price), money);
    }


    /**
     * 设置金额文字大小
     */
    public static void setPriceStyle(TextView textView, String price) {
        // Normalises the price with BigDecimalUtils.toMoney and shows it inside the price_unit
        // template. It then rebuilds the displayed text as a SpannableString, so everything from
        // the computed offset to the end is drawn at 0.83 of the base size. If any step throws,
        // the catch falls back to the plain template text without the size span.
        try {
            price = BigDecimalUtils.toMoney(price);
            textView.setText(YHDXUtils.getFormatResString(R.string.price_unit, price));
            int start = price.indexOf(".") + 1;
            if (start != -1) {
                SpannableString spannableString = new SpannableString(textView.getText().toString());
                spannableString.setSpan(new RelativeSizeSpan(0.83f), start, textView.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
        } catch (Exception e) {
            textView.setText(YHDXUtils.getFormatResString(R.string.price_unit, price));
        }
    }



}
