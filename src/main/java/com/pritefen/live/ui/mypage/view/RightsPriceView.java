package com.pritefen.live.ui.mypage.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pritefen.live.R;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

/**
 * Price text of the rights product lists: the sale price with a small currency sign, or the
 * struck-through original price.
 */
public class RightsPriceView extends AppCompatTextView {

    public RightsPriceView(Context context) {
        this(context, null);
    }

    public RightsPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightsPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIncludeFontPadding(false);
    }

    /**
     * "¥" plus the price; the sign is drawn at symbolSize px and the digits at priceSize px.
     */
    public void setSpannableStr(String price, int symbolSize, int priceSize) {
        setPaintFlags(getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        String text = YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(price));
        if (text.length() > 1) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new AbsoluteSizeSpan(symbolSize), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(priceSize), 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString);
        } else {
            setText(text);
        }
    }

    /**
     * "¥" plus the price, struck through.
     */
    public void setLinePrice(String price) {
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        setText(YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(price)));
    }
}
