/*
 * A row that shows a market name and a formatted money amount. Every constructor chains to the
 * three-argument one, which inflates the layout into this view and binds the three fields through
 * ButterKnife. After that, setSum can fill the texts.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.utils.YHDXUtils;

public class MarketSumView extends LinearLayout {
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvMarket)
    TextView tvMarket;
    @BindView(R.id.tvMoney)
    TextView tvMoney;

    public MarketSumView(Context context) {
        this(context, null);
    }

    public MarketSumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketSumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_taskorderdetails_header, this);
        ButterKnife.bind(this, view);
    }

    /**
     * money is inserted into the share_prices string resource by YHDXUtils.getFormatResString.
     * market is shown as given.
     */
    public void setSum(String market, String money) {
        tvMarket.setText(market);
        tvMoney.setText(YHDXUtils.getFormatResString(R.string.share_prices, money));
    }
}
