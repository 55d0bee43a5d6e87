/*
 * Maps the internship status codes "1", "2" and "3" onto a TextView's text, text colour and
 * background. It also styles the last character of a string smaller and in grey. Both methods
 * change only the TextView they are given.
 */
package com.pritefen.live.ui.rights.view;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.utils.ResourcesUtil;

public class InternShipStatusUtils {

    /**
     * These are the labels shown for codes "3", "2" and "1".
     */
    public static String SUCCESS_STATUS = "已转正";
    public static String INVALID_STATUS = "已过期";
    public static String VALID_STATUS = "未转正";

    /**
     * 设置实习生状态
     */
    public static void setInternShipStatus(TextView tv,String status){
        // Returns before touching visibility, so the view keeps whatever state it had. Callers
        // that want the view hidden must hide it themselves.
        if (TextUtils.isEmpty(status)){
            return;
        }
        tv.setVisibility(View.VISIBLE);
        switch (status){
            case "1":
                tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.white));
                tv.setBackgroundResource(R.drawable.valid_intership_bg);
                tv.setText(VALID_STATUS);
                break;
            case "2":
                tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_a2a2a2));
                tv.setBackgroundResource(R.drawable.invalid_internship_bg);
                tv.setText(INVALID_STATUS);
                break;
            case "3":
                tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
                tv.setBackgroundResource(R.drawable.success_intership_bg);
                tv.setText(SUCCESS_STATUS);
                break;
            // Unknown codes hide the view; the three known codes leave it visible.
            default:
                // A hidden view stays hidden until a later call with a known code sets it visible
                // again.
                tv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * str must not be null, because str.length() is called before any check.
     */
    public static void setSpannableStr(TextView tv, String str) {
        // An empty or one-character string is set as plain text with no styling.
        if (str.length() > 1) {
            SpannableString spannableString = new SpannableString(str);
            // The true argument makes 9 a size in dp rather than in pixels.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(9, true);
            // For "12%", start is 2 and end is 3, so both spans cover only the "%".
            int start = str.length()-1;
            int end = str.length();
            spannableString.setSpan(sizeSpan, start,end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_666666));
            spannableString.setSpan(colorSpan, start, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        } else {
            tv.setText(str);
        }
    }
}
