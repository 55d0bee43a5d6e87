/*
 * A LinearLayout that shows a wallet amount with its fractional part shrunk, and offers a click
 * hook on its renew row. Both constructors store the context, then inflate and bind the layout.
 * setWallet formats the amount into a string resource and styles it. setClick wires a listener to
 * the row.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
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
import com.pritefen.live.utils.YHDXUtils;

public class WalletBarView extends LinearLayout {

    private Context mContext;

    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.rlRenew)
    RelativeLayout rlRenew;

    public WalletBarView(Context context) {
        super(context);
        mContext=context;
        initView();
    }

    public WalletBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }
    private void initView(){
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.wallet_bar_layout, this);
        ButterKnife.bind(this, view);
    }
    public void setWallet(String wallet){
        // The raw amount passes through BigDecimalUtils.toMinute before it is inserted into the
        // mypage_wallets string resource.
        String str = YHDXUtils.getFormatResString(R.string.mypage_wallets,BigDecimalUtils.toMinute(wallet));
        try {
            // The last dot marks the start of the shrunk part. If str were "12.50", index is 2 and
            // the span covers ".50" (2 to 5) at half size. With no dot, the plain string is shown.
            int index = str.lastIndexOf(".");
            if (index!=-1){
                SpannableString spannableString = new SpannableString(str);
                RelativeSizeSpan span = new RelativeSizeSpan(0.5f);
                spannableString.setSpan(span,index,str.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPrice.setText(spannableString);
            }else{
                tvPrice.setText(str);
            }
        } catch (Exception e) {
            tvPrice.setText(str);
        }
    }
    /**
     * Only the rlRenew row receives the listener.
     */
    public void setClick(OnClickListener listener){
        rlRenew.setOnClickListener(listener);
    }
}
