/*
 * Inflates a layout with one text view and shows a price formatted through the
 * exclusive_member_calculator_price resource.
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
import com.pritefen.live.utils.YHDXUtils;

public class RightsExpiredSelectionPriceView extends LinearLayout {

    private TextView mPriceView;

    public RightsExpiredSelectionPriceView(Context context) {
        this(context, null);
    }

    public RightsExpiredSelectionPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightsExpiredSelectionPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View parent = LayoutInflater.from(context).inflate(R.layout.rights_expired_selection_price_view, this);
        mPriceView = parent.findViewById(R.id.rights_expired_selection_priceViewTv);
    }

    /**
     * A null or empty price shows as "0" inside the format. The null check on the text view skips
     * the update if the layout did not provide that view.
     */
    public void setPriceText(String price){
        if(mPriceView != null){
            mPriceView.setText(YHDXUtils.getFormatResString(R.string.exclusive_member_calculator_price, TextUtils.isEmpty(price) ? "0" : price));
        }
    }
}
