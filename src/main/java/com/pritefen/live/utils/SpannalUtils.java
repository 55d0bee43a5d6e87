/*
 * Wraps a string in a new SpannableString and marks one character range with a single span: a text
 * color, a plain background color, or one of two rounded background spans that take a tag color
 * and a background color. Each color argument goes through ResourcesUtil.getResourcesColor before
 * the span is built. The startcolor and endcolor parameters are character indices, not colors.
 * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the span. Indices
 * outside the string make setSpan throw.
 */
package com.pritefen.live.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.pritefen.live.view.RoundBackgroundColorSpan;
import com.pritefen.live.view.RoundDiscountBackgroundColorSpan;

public class SpannalUtils {

    /**
     * Colors the text from startcolor up to, but not including, endcolor. For example, "Price 99"
     * with 6 and 8 colors only "99".
     */
    public static SpannableString setInfoSpanableString(String value,int startcolor, int endcolor, int color) {
        SpannableString spanstr = new SpannableString(value);
        spanstr.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(color)), startcolor, endcolor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanstr;
    }

    /**
     * Fills the background behind the range with a flat rectangle of the resolved color; the text
     * color is left unchanged.
     */
    public static SpannableString setTagSpannableString(String value,int startcolor, int endcolor, int color) {
        SpannableString spanstr = new SpannableString(value);
        spanstr.setSpan(new BackgroundColorSpan(ResourcesUtil.getResourcesColor(color)), startcolor, endcolor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanstr;
    }

    /**
     * Passes the tag color first and the background color second to RoundBackgroundColorSpan.
     */
    public static SpannableString setTagBackgroundString(String value, int startcolor, int endcolor, int tagcolor, int bgcolor) {
        SpannableString spanstr = new SpannableString(value);
        spanstr.setSpan(new RoundBackgroundColorSpan(ResourcesUtil.getResourcesColor(tagcolor), ResourcesUtil.getResourcesColor(bgcolor)), startcolor, endcolor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanstr;
    }

    /**
     * Same as setTagBackgroundString, but the range is drawn with
     * RoundDiscountBackgroundColorSpan.
     */
    public static SpannableString setDiscountTagBackgroundString(String value, int startcolor, int endcolor, int tagcolor, int bgcolor) {
        SpannableString spanstr = new SpannableString(value);
        spanstr.setSpan(new RoundDiscountBackgroundColorSpan(ResourcesUtil.getResourcesColor(tagcolor), ResourcesUtil.getResourcesColor(bgcolor)), startcolor, endcolor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanstr;
    }

    /**
     * 商品标签、背景颜色
     */
    public static SpannableString getProductTagBgString(String title, int startcolor, int endcolor, int tagcolor, int bgcolor) {
        // Builds the same span as setTagBackgroundString over the title.
        SpannableString spanstr = new SpannableString(title);
        spanstr.setSpan(new RoundBackgroundColorSpan(ResourcesUtil.getResourcesColor(tagcolor), ResourcesUtil.getResourcesColor(bgcolor)),startcolor, endcolor,
               Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanstr;
    }
}
