/*
 * A submit bar that shows an order total and passes clicks on its pay button to a listener set by
 * the caller. setData stores the total and shows it unchanged; setTotal instead shows the sum of a
 * total and a freight without storing it, so getTotal returns only the last value given to
 * setData.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.utils.BigDecimalUtils;

public class OrderSubimtView extends LinearLayout {
    private Context mContext;

    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvTotalValue)
    TextView tvTotalValue;
    @BindView(R.id.tvPay)
    TextView tvPay;

    @BindView(R.id.llSelect)
    RelativeLayout llSelect;

    private String mTotalPrice;
    private String mFreight;
    private String mDiscount;
    private String mGiftCard;

    public OrderSubimtView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public OrderSubimtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_order_submit, this);
        ButterKnife.bind(this, view);
    }

    public void setClick(OnClickListener clickListener) {
        tvPay.setOnClickListener(clickListener);
    }

    public String getTotal() {
        return mTotalPrice;
    }

    public void setData(String totalPrice) {
        mTotalPrice = totalPrice;
        tvTotalValue.setText(totalPrice);
    }

    /**
     * Empty or literal "null" inputs count as "0", so ("", "8") shows the sum of "0" and "8"; if
     * the sum throws, the text falls back to the total as normalised above.
     */
    public void setTotal(String totalPrice, String mFreight) {
        try {
            if (TextUtils.isEmpty(totalPrice) || TextUtils.equals("null", totalPrice)) {
                totalPrice = "0";
            }
            if (TextUtils.isEmpty(mFreight) || TextUtils.equals("null", mFreight)) {
                mFreight = "0";
            }
            String total = BigDecimalUtils.add(totalPrice, mFreight);
            tvTotalValue.setText(total);
        } catch (Exception exception) {
            tvTotalValue.setText(totalPrice);
        }
    }

}
