/*
 * Adds a yuan sign in front of a price, shows it in a TextView and draws only the sign at a fixed
 * 13dip size. For input "59" the text is "¥59", and only index 0 gets the span; an empty input
 * shows the lone sign without a span.
 */
package com.pritefen.live.dialog.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

public class PriceUtils {
    public static void setSpannableStr(TextView view, String priceStr) {
        priceStr = "¥" + priceStr;
        view.setText(priceStr);
        if (priceStr.length() > 1) {
            Spannable sp = new SpannableString(priceStr);
            sp.setSpan(new AbsoluteSizeSpan(13, true), 0, priceStr.subSequence(0, 1).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
             view.setText(sp);
        } else
            view.setText(priceStr);
    }
}
