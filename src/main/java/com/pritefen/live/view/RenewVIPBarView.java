/*
 * A bar showing a VIP expiry date, with a buy label that is shown or hidden by mode. Both
 * constructors inflate vip_renew_layout into this view and bind its children, so renewMode is safe
 * to call right after construction.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

public class RenewVIPBarView extends LinearLayout {
    private Context mContext;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvIdentFlag)
    TextView tvIdentFlag;
    @BindView(R.id.tvVIPDate)
    TextView tvVIPDate;
    @BindView(R.id.rlRenew)
    RelativeLayout rlRenew;

    public RenewVIPBarView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public RenewVIPBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        View rootView = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.vip_renew_layout, this);
        ButterKnife.bind(this,rootView);
    }

    /**
     * true shows tvBuy; false makes it INVISIBLE, which keeps its space so the date text does not
     * shift. date is shown exactly as passed.
     */
    public void renewMode(boolean isOfficalVIP,String date){
        if (isOfficalVIP){
            tvBuy.setVisibility(VISIBLE);
        }else {
            tvBuy.setVisibility(INVISIBLE);
        }
        tvVIPDate.setText(date);
    }

}
