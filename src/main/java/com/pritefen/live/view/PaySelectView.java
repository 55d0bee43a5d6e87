/*
 * A bottom pay bar that shows a total. setTotal keeps the raw string for getTotal, formats it as
 * money and draws the part from the decimal point onward at 83 percent size. Both constructors
 * inflate view_pay_select_bar into this layout and bind tvTotal and tvPay through ButterKnife.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.utils.BigDecimalUtils;

public class PaySelectView extends LinearLayout {
    private Context mContext;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvPay)
    TextView tvPay;
    /**
     * The unformatted value last passed to setTotal; it is null until a non-empty one is given.
     */
    private String mTotalPrice;
    public PaySelectView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public PaySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_pay_select_bar, this);
        ButterKnife.bind(this,view);
    }
    public String getTotal(){
        return mTotalPrice;
    }
    public void setTotal(String total){
        // Empty or null input is ignored, leaving both the stored total and the displayed text
        // unchanged.
        if (TextUtils.isEmpty(total)){
            return;
        }
        mTotalPrice = total;
        total = BigDecimalUtils.toMoney(total);
        if (BigDecimalUtils.compareTo(total,"0.0") == 0){
            tvTotal.setText("0.00");
        }

        tvTotal.setText(total);
        // If the styling throws, the plain formatted text set just above stays in place.
        try {
            // The span runs from the point to the end of the text. For example, if the formatted
            // text is 12.50, the point is at index 2, so ".50" is drawn at 0.83 size.
            int position = total.indexOf(".");
            if (position != -1) {
                SpannableString ss = new SpannableString(tvTotal.getText().toString());
                ss.setSpan(new RelativeSizeSpan(0.83f), position, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//开始位置，结束位置
                tvTotal.setText(ss);
            }
        }catch (Exception e){

        }
    }
}
