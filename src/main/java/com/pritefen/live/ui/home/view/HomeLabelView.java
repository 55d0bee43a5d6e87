/*
 * Controls three small tag texts (special sale, discount and label), all of which start hidden.
 * Each setter decides each tag's visibility from its inputs, and the discount tag also needs
 * BusinessUtils.isSuperVip() to be true. The two-argument setData leaves the discount tag as it
 * was, while the four-argument setData and setOnlySVipData set all three tags.
 */
package com.pritefen.live.ui.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;

/**
 * 首页标签
 */
public class HomeLabelView extends LinearLayout {

    private TextView tv_special_sale;
    private TextView tv_discount;
    private TextView tv_label;

    public HomeLabelView(Context context) {
        this(context, null);
    }

    public HomeLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.label_view_home, this);
        tv_special_sale = (TextView) view.findViewById(R.id.tv_special_sale);
        tv_discount = (TextView) view.findViewById(R.id.tv_discount);
        tv_label = (TextView) view.findViewById(R.id.tv_label);
        tv_special_sale.setVisibility(GONE);
        tv_discount.setVisibility(GONE);
        tv_label.setVisibility(GONE);
    }

    /**
     * @param specialType
     *        1-显示特价
     *
     * @param label
     *        非空时，显示
     */
    public void setData(int specialType, String label) {
        // Only the sale tag's visibility changes here; its text stays as the layout or an earlier
        // four-argument call left it.
        if (specialType == 1) {
            tv_special_sale.setVisibility(VISIBLE);
        } else {
            tv_special_sale.setVisibility(GONE);
        }
        if (TextUtils.isEmpty(label)) {
            tv_label.setVisibility(GONE);
        } else {
            tv_label.setText(label);
            tv_label.setVisibility(VISIBLE);
        }
    }

    /**
     * @param specialSale
     *        特价
     *        非空且不为0显示
     * @param label
     *        非空时显示；hideLabelWhenBothShow 为 true 且特价和折扣都显示时隐藏
     */
    public void setData(String specialSale, String discount, String label, boolean hideLabelWhenBothShow) {
        // The test is done after trimming, so " 0 " hides the tag while "5" shows the formatted
        // sale text.
        boolean showSpecialSale = !TextUtils.isEmpty(specialSale) && !"0".equals(specialSale.trim());
        if (showSpecialSale) {
            tv_special_sale.setText(YHDXUtils.getFormatResString(R.string.label_special_sale, specialSale));
            tv_special_sale.setVisibility(VISIBLE);
        } else {
            tv_special_sale.setVisibility(GONE);
        }
        //SVip显示折扣
        boolean showDiscount = !TextUtils.isEmpty(discount) && !"0".equals(discount.trim()) && BusinessUtils.isSuperVip();
        if (showDiscount) {
            tv_discount.setText(String.valueOf(discount + "%"));
            tv_discount.setVisibility(VISIBLE);
        } else {
            tv_discount.setVisibility(GONE);
        }
        // && binds tighter than ||, so this reads as (hideLabelWhenBothShow && both shown) ||
        // label empty. An empty label always hides, and a non-empty label hides only when the flag
        // is set and both other tags are visible.
        if (hideLabelWhenBothShow && (showSpecialSale && showDiscount) || TextUtils.isEmpty(label)) {
            tv_label.setVisibility(GONE);
        } else {
            tv_label.setText(label);
            tv_label.setVisibility(VISIBLE);
        }
    }

    public void setOnlySVipData(String discount) {
        tv_special_sale.setVisibility(GONE);
        //SVip显示折扣
        boolean showDiscount = BusinessUtils.isSuperVip() && !TextUtils.isEmpty(discount);
        if (showDiscount) {
            tv_discount.setText(String.valueOf(discount + "%"));
            tv_discount.setVisibility(VISIBLE);
        } else {
            tv_discount.setVisibility(GONE);
        }
        tv_label.setVisibility(GONE);
    }
}
