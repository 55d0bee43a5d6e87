/*
 * Shows a gallery page counter as "position/total" text and draws everything after the first
 * character at 9 dip, so the leading digit stands out. The caller passes the position and gallery
 * size to upData. When hasGoods is true, the total shown is one less than gallery.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

public class ProductDetailPageIndicator extends RelativeLayout{
    private Context mContext;
    @BindView(R.id.tv_page_indicator)
    TextView tvPageIndicator;

    public ProductDetailPageIndicator(Context context) {
        this(context, null);
    }

    public ProductDetailPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public ProductDetailPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_product_page_indicator, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Example: with gallery 6 and position 2, hasGoods true gives 2/5 and hasGoods false gives
     * 2/6. The span starts at index 1, so with a two-digit position such as 12 only the 1 keeps
     * the view's own size.
     */
    public void upData(boolean hasGoods, int gallery, int position) {
        if (hasGoods) {
            String str = position + "/" + (gallery - 1);
            if (str.length() > 1) {
                // The span's second argument, true, makes 9 a dip value, so the smaller part
                // scales with screen density.
                SpannableString msp = new SpannableString(str);
                //设置首字符之后部分的字体大小
                msp.setSpan(new AbsoluteSizeSpan(9,true), 1, msp.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPageIndicator.setText(msp);
            } else {
                tvPageIndicator.setText(str);
            }
        } else {
            String str = position + "/" + gallery;
            if (str.length() > 1) {
                SpannableString msp = new SpannableString(str);
                //设置首字符之后部分的字体大小
                msp.setSpan(new AbsoluteSizeSpan(9,true), 1, msp.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPageIndicator.setText(msp);
            } else {
                tvPageIndicator.setText(str);
            }
        }
    }
}
