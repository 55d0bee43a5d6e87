/*
 * A price text view that formats a value with the money_symbol resource, then shrinks or enlarges
 * parts of the result with AbsoluteSizeSpan. Text color and size come from the homePriceView
 * styleable at construction. Each public setter picks a style: bold with a small first character,
 * a third style that also resizes from the last dot, a promotion style, struck-through list
 * prices, and a red earnings line. The shown methods never undo paint changes such as bold or
 * strike-through, so these carry over to later calls on the same view.
 */
package com.pritefen.live.ui.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.pritefen.live.R;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

public class HomePriceView extends AppCompatTextView {

    public HomePriceView(Context context) {
        this(context, null);
    }

    public HomePriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Drops the font's extra top and bottom padding so the price sits tight in its bounds.
        setIncludeFontPadding(false);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.homePriceView);
        // Attributes are read by index with getInt. Index 0 is the color, defaulting to
        // color_121212. Index 1 is the size in dp, defaulting to 14.
        int color = array.getInt(0, ResourcesUtil.getResourcesColor(R.color.color_121212));
        int textSize = array.getInt(1, 14);
        // Recycled right after reading, since only the two values are kept.
        array.recycle();
        setTextColor(color);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    /**
     * firstSize is in dp and applies only to the first character. For example, setDetailsPrice(n,
     * 10) shows that character at 10dp and the rest at the view's size.
     */
    public void setDetailsPrice(String number, int firstSize) {
        getPaint().setFakeBoldText(true);
        setSpannableStrSize(number, firstSize);
    }

    public void setPrice(String number) {
        getPaint().setFakeBoldText(true);
        setSpannableStr(number);
    }

    public void setThirdPrice(String number) {
        getPaint().setFakeBoldText(true);
        setThirdSpannableStr(number);
    }

    public void setPromotionPrice(String number) {
        getPaint().setFakeBoldText(true);
        setSpannableStrPromotionTimes(number);
    }

    public void setLinePrice(String number) {
        // OR-ing keeps the existing flags, and the strike-through stays on for any later text set
        // on this view.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        setText(YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(number)));
    }

    public void setDetailsLinePrice(String number) {
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        setText(YHDXUtils.getFormatResString(R.string.super_selector_money_symbol, StringUtils.getString(number)));
    }


    /**
     * 对TextView设置不同字体大小
     */
    private void setSpannableStrSize(String s, int firstSize) {
        String price = YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(s));
        // A formatted string of one character or fewer gets no span. The span 0..1 covers only the
        // first character, and AbsoluteSizeSpan with true reads the size as dp.
        if (price.length() > 1) {
            SpannableString spannableString = new SpannableString(price);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(firstSize, true);
            spannableString.setSpan(ass, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            setText(spannableString);
        } else {
            setText(price);
        }
    }

    public void setIncomePrice(String number) {
        // Empty, null and the literal text "null" all clear the text. The red color is set only in
        // the other branch, so it stays for later calls.
        if (!TextUtils.isEmpty(number) && !TextUtils.equals("null", number)) {
            setTextColor(ResourcesUtil.getResourcesColor(R.color.color_f23030));
            setText("赚¥" + number);
        } else {
            setText("");
        }
    }

    /**
     * 对TextView设置不同字体大小
     */
    private void setSpannableStr(String s) {
        String price = YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(s));
        // Same layout as setSpannableStrSize, but with the first character fixed at 12dp.
        if (price.length() > 1) {
            SpannableString spannableString = new SpannableString(price);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
            spannableString.setSpan(ass, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            setText(spannableString);
        } else {
            setText(price);
        }
    }

    /**
     * Sets the first character to 10dp. If the text has a dot, the span from the last dot to the
     * end becomes 12dp, and the digits in between keep the view's size. For example, with a
     * 6-character result whose last dot is at index 3, index 0 is 10dp, 1–2 keep the default size,
     * and 3–5 are 12dp.
     */
    private void setThirdSpannableStr(String s) {
        String price = YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(s));
        int length = price.length();
        if (length > 1) {
            SpannableString spannableString = new SpannableString(price);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(10, true);
            spannableString.setSpan(ass, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (price.contains(".")) {
                int index = price.lastIndexOf(".");
                ass = new AbsoluteSizeSpan(12, true);
                spannableString.setSpan(ass, index, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            setText(spannableString);
        } else {
            setText(price);
        }
    }

    /**
     * Sets the first character to 9dp and, only when the text holds a dot, everything after the
     * first character to 14dp. Without a dot, the rest keeps the view's own size.
     */
    private void setSpannableStrPromotionTime(String s) {
        String price = YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(s));
        int length = price.length();
        if (length > 1) {
            SpannableString spannableString = new SpannableString(price);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(9, true);
            spannableString.setSpan(ass, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (price.contains(".")) {
                ass = new AbsoluteSizeSpan(14, true);
                spannableString.setSpan(ass, 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            setText(spannableString);
        } else {
            setText(price);
        }
    }

    private void setSpannableStrPromotionTimes(String s) {
        String price = YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(s));
        int length = price.length();
        if (length > 1) {
            SpannableString spannableString = new SpannableString(price);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(9, true);
            spannableString.setSpan(ass, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Both branches set the same 14dp span over 1..length, so here the dot test doesn't
            // change the result.
            if (price.contains(".")) {
                ass = new AbsoluteSizeSpan(14, true);
                spannableString.setSpan(ass, 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                ass = new AbsoluteSizeSpan(14, true);
                spannableString.setSpan(ass, 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            setText(spannableString);
        } else {
            setText(price);
        }
    }
}
