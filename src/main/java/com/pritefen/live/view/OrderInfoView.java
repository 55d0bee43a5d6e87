/*
 * A price box that inflates view_order_info into itself and binds its views; callers push
 * ready-formatted text for the goods total and freight. setData sets both at once, while setPrice
 * and setFreight each set one, and no method here formats, checks or stores the values.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

public class OrderInfoView extends LinearLayout {

    private Context mContext;
    /**
     * Bound from the layout but not written by any method here.
     */
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvtotalPrice)
    TextView tvtotalPrice;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;
    @BindView(R.id.tvFreightPrice)
    TextView tvFreightPrice;

    public OrderInfoView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public OrderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as parent attaches the layout, so binding has to come after it.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_order_info, this);
        ButterKnife.bind(this, view);
    }

    public void setData(String goodsTotal, String mFreight) {
        tvtotalPrice.setText(goodsTotal);
        tvFreightPrice.setText(mFreight);
    }
    public void setPrice(String totalPrice) {
        tvtotalPrice.setText(totalPrice);
    }
    public void setFreight(String mFreight) {
        tvFreightPrice.setText(mFreight);
    }
}
