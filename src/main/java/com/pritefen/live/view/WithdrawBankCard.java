/*
 * A LinearLayout card that shows withdrawal figures and decides whether its apply button is
 * enabled. Construction inflates and binds the layout and wires the balance-detail and more links.
 * Callers then pass a Withdraw entity to setInfo, which converts the amounts with
 * BigDecimalUtils.toMinute, fills three text fields, and enables or disables the button through
 * setInfoStatus. setEmptyStatus hides the button, and the next non-null setInfo shows it again.
 * result reads the monthratio stored by the last setInfo.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.protocol.entity.resp.RespWithdrawUserInfoEntity;
import com.pritefen.live.ui.wallet.WalletManagerActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.ViewUtility;

import java.math.BigDecimal;

public class WithdrawBankCard extends LinearLayout {

    private Context mContext;
    private AttributeSet mAttrs;

    @BindView(R.id.total_text)
    TextView mTotalText;
    @BindView(R.id.withdraw_text)
    TextView mWithdrawText;
    @BindView(R.id.balanceDetail)
    TextView balanceDetail;
    @BindView(R.id.apply_text)
    TextView mApplyText;
    @BindView(R.id.apply_btn)
    Button mApplyBtn;
    @BindView(R.id.tvMore)
    TextView tvMore;

    /**
     * Holds the last non-null entity passed to setInfo. It stays null until then and is not
     * cleared by a null call.
     */
    private RespWithdrawUserInfoEntity.Withdraw mWithdraw;

    public WithdrawBankCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mAttrs = attrs;
        mContext = context;
        initView();
    }

    public WithdrawBankCard(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr );
        mContext = context;
        mAttrs = attrs;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_withdraw_bankcard, this);
        ButterKnife.bind(this, view);
        balanceDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtility.skipToWallet(mContext);
            }
        });
        // The more link casts mContext to Activity, so a click throws ClassCastException unless
        // the card was built with an Activity context.
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletManagerActivity.gotoActivity((Activity)mContext, UserInfoEngine.getInstante().getMyPageEntity());
            }
        });
    }

    public void setEmptyStatus() {
        mApplyBtn.setVisibility(GONE);
    }

    /**
     * Both branches pass clickable to setEnabled. Only the background differs: red when enabled,
     * gray when not.
     */
    public void setInfoStatus(boolean clickable) {
        if(clickable){
            mApplyBtn.setEnabled(clickable);
            mApplyBtn.setBackgroundResource(R.drawable.common_red_youshi_bg);
        }else{
            mApplyBtn.setEnabled(clickable);
            mApplyBtn.setBackgroundResource(R.drawable.common_btn_gray_bg);
        }
    }

    public void setInfo(RespWithdrawUserInfoEntity.Withdraw wd) {
        // A null entity disables the button but keeps the previous texts and mWithdraw.
        if (wd == null) {
            setInfoStatus(false);
            return;
        }
        mWithdraw = wd;
        // Each string is converted with toMinute and then parsed. new BigDecimal throws
        // NumberFormatException on a non-numeric result, and nothing here catches it.
        BigDecimal mBalance = new BigDecimal(BigDecimalUtils.toMinute(mWithdraw.withdrawamount));
        BigDecimal withdraw = new BigDecimal(BigDecimalUtils.toMinute(mWithdraw.monthwithdrawed));
        BigDecimal dayapply = new BigDecimal(BigDecimalUtils.toMinute(mWithdraw.daywithdrawed));

        BigDecimal mDayWithdraw = new BigDecimal(BigDecimalUtils.toMinute(mWithdraw.minmoney));
        BigDecimal otherMoney = new BigDecimal(BigDecimalUtils.toMinute(mWithdraw.monthratio));

        mTotalText.setText(mBalance.toString());

        mWithdrawText.setText(withdraw.toString());
        mApplyText.setText(dayapply.toString());
        // compareTo yields -1, 0 or 1, so total is -1 only when the balance is below minmoney.
        int total = mBalance.compareTo(mDayWithdraw);//大于最小值
        //可提现的条件：是否可以提现=1，余额不小于最小值，本月剩余额度大于1元
        boolean statusWithCode = TextUtils.equals(mWithdraw.canwithdraw, "1");//是否可提现
        // This compares the remaining monthly allowance, monthratio minus monthwithdrawed, with
        // 1.00. For example, 500.00 - 499.50 = 0.50 gives -1, and 500.00 - 499.00 = 1.00 gives 0;
        // both disable the button. By contrast, 300.00 - 100.00 = 200.00 gives 1.
        int isMonthEnough = otherMoney.subtract(withdraw).compareTo(new BigDecimal("1.00"));
        // The first branch rejects if any condition fails. The else-if enables only when the
        // balance is at least minmoney, canwithdraw is "1", and more than 1.00 remains. The final
        // else also disables.
        if (total == -1 || !statusWithCode || isMonthEnough == -1 || isMonthEnough == 0) {
            //不可以提现
            setInfoStatus(false);
        } else if ((total == 1 || total == 0) && statusWithCode && (isMonthEnough == 1)) {
            //能够提现
            setInfoStatus(true);
        } else {
            //不可以提现
            setInfoStatus(false);
        }

        // This undoes setEmptyStatus, so new data brings the button back.
        if (mApplyBtn.getVisibility() == GONE) {
            mApplyBtn.setVisibility(VISIBLE);
        }


    }

    /**
     * 按每月额度返回状态：等于1返回0，大于1返回1，否则返回-1
     * @param str 未使用
     */
    public int result(final String str) {
        int res = -1;
        try {
            // Parses monthratio as an integer: 1 gives 0, above 1 gives 1, below 1 gives -1. A
            // decimal such as "1.50", a null value, or a null mWithdraw throws, and res stays -1.
            int code = Integer.valueOf(mWithdraw.monthratio);
            if (code == 1) {
                res = 0;
            } else if (code < 1) {
                res = -1;
            } else {
                res = 1;
            }

        } catch (Exception e) {

        }
        return res;

    }


    /**
     * The listener is attached whatever the enabled state; a disabled button delivers no clicks.
     */
    public void setApplyClick(OnClickListener clickListener) {
        mApplyBtn.setOnClickListener(clickListener);
    }

    /**
     * Colors and resizes the text from start up to but not including its last character. For
     * "12.50x" with start 2, both spans cover ".50" (2 to 5). start must lie within the text, or
     * setSpan throws.
     */
    public void setTextStyle(TextView mTextView, int start, float size) {

        String text = mTextView.getText().toString();
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan color = new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_850d4a));
        ss.setSpan(color, start, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(size);
        ss.setSpan(sizeSpan, start, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setText(ss);

    }
}
