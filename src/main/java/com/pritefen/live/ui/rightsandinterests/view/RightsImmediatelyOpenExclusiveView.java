/*
 * Shows one line of opening-offer text with a price inserted, and hides itself when no price is
 * given. Two overloads with swapped argument order choose the resource string by a numeric type.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.R;

public class RightsImmediatelyOpenExclusiveView extends LinearLayout {

    private TextView mImmediatelyOpenExclusiveTv;

    public RightsImmediatelyOpenExclusiveView(Context context) {
        this(context, null);
    }

    public RightsImmediatelyOpenExclusiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightsImmediatelyOpenExclusiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.rights_immediately_oepn_exclusive, this);
        mImmediatelyOpenExclusiveTv = view.findViewById(R.id.rights_immediately_open_exclusiveTV);
    }

    /**
     * Types 0 and 1 use the immediate-fee string and type 2 the exchange string. Any other type
     * formats an empty template, so the view becomes visible with empty text. The price replaces
     * the format placeholder, so price 9.9 appears in the chosen template's text.
     */
    public void setOpenExclusiveText(int type, String currentPrice){
        if(TextUtils.isEmpty(currentPrice)){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
            String immediatelyOpenText = "";
            if(type == 1 || type == 0){
                immediatelyOpenText = getContext().getResources().getString(R.string.exclusive_member_immediately_fee_tv);
            } else if(type == 2){
                immediatelyOpenText = getContext().getResources().getString(R.string.exclusive_member_exchange_immediately_openTv);
            }
            String formatOpenText = String.format(immediatelyOpenText, currentPrice);
            mImmediatelyOpenExclusiveTv.setText(formatOpenText);
        }
    }

    /**
     * Differs from the other overload in that type 0 is not matched. It falls through to the empty
     * template and shows empty text while visible.
     */
    public void setOpenExclusiveText(String price, int type){
        if(TextUtils.isEmpty(price)){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        String openExclusive = "";
        if(type == 1){
            openExclusive = getContext().getResources().getString(R.string.exclusive_member_immediately_fee_tv);
        }else if(type ==2){
            openExclusive = getContext().getResources().getString(R.string.exclusive_member_exchange_immediately_openTv);
        }
        String formatString = String.format(openExclusive, price);
        mImmediatelyOpenExclusiveTv.setText(formatString);
    }
}
