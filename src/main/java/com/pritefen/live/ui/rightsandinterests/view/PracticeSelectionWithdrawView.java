/*
 * Shows a reward figure, a member count and a formatted cash amount from one inflated layout, and
 * turns taps into navigation. The constructor inflates the layout into this view, keeps the three
 * text fields and registers this view as the click listener on four children. onClick sends the
 * withdraw button to the withdraw screen and the other three targets to the wallet. Callers fill
 * every field through setData, or update only the amount with setPriceText.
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
import com.pritefen.live.utils.ViewUtility;
import com.pritefen.live.utils.YHDXUtils;

public class PracticeSelectionWithdrawView extends LinearLayout implements View.OnClickListener {

    private TextView mRewardTv;
    private TextView mMemberTv;
    private TextView mMoneyTv;

    public PracticeSelectionWithdrawView(Context context) {
        this(context, null);
    }

    public PracticeSelectionWithdrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PracticeSelectionWithdrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View parent = LayoutInflater.from(context).inflate(R.layout.practice_selection_withdraw_layout, this);
        mRewardTv = parent.findViewById(R.id.practice_selection_rewardTv);
        mMemberTv = parent.findViewById(R.id.practice_selection_teamNumTv);
        mMoneyTv = parent.findViewById(R.id.practice_selection_withdrawalCash);
        // The cash text view is also registered here, so tapping the amount itself opens the
        // wallet.
        parent.findViewById(R.id.practice_selection_go_withdraw).setOnClickListener(this);
        parent.findViewById(R.id.practice_selection_view_detail).setOnClickListener(this);
        parent.findViewById(R.id.practice_selection_rights_cashWithdrawalBalance).setOnClickListener(this);
        parent.findViewById(R.id.practice_selection_withdrawalCash).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.practice_selection_go_withdraw:
                ViewUtility.skipToWithDrawActivity(getContext());
                break;
            case R.id.practice_selection_view_detail:
            case R.id.practice_selection_rights_cashWithdrawalBalance:
            case R.id.practice_selection_withdrawalCash:
                ViewUtility.skipToWallet(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * Null or empty reward and member strings display as "0". The price goes through setPriceText,
     * so both entry points format it the same way.
     */
    public void setData(String rewardString, String memberString, String priceString){
        mRewardTv.setText(TextUtils.isEmpty(rewardString) ? "0" : rewardString);
        mMemberTv.setText(TextUtils.isEmpty(memberString) ? "0" : memberString);
        setPriceText(priceString);
    }

    public void setPriceText(String price){
        if(mMoneyTv != null){
            // An empty or null price becomes "0" before it is substituted into the
            // exclusive_member_calculator_price resource format.
            mMoneyTv.setText(YHDXUtils.getFormatResString(R.string.exclusive_member_calculator_price, TextUtils.isEmpty(price) ? "0" : price));
        }
    }
}
