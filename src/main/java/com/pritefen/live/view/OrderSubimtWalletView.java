/*
 * Payment bar for an order that offers a wallet-balance button and a second pay button,
 * tvWeachtPay, and shows the total plus, when the shared BalancepayEngine entity carries one, a
 * balance discount. setData stores the total and runs calculateWalletPay, which prices the order
 * through discountPrice and enables or greys out the wallet button by comparing that price with
 * the entity's withdrawAmount. The entity is read anew in each method, so changes made to it
 * elsewhere show on the next call. setOrderFrom picks which tracking strings the click-track
 * methods send.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.engine.BalancepayEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OrderSubimtWalletView extends LinearLayout {
    private Context mContext;

    @BindView(R.id.llSelect)
    LinearLayout llSelect;
    @BindView(R.id.tvWalletPay)
    TextView tvWalletPay;
    @BindView(R.id.tviscount)
    TextView tviscount;
    @BindView(R.id.rlWalletPay)
    RelativeLayout rlWalletPay;
    @BindView(R.id.tvWeachtPay)
    TextView tvWeachtPay;
    @BindView(R.id.ivdiscount)
    TextView ivdiscount;
    @BindView(R.id.focusView)
    View focusView;
    @BindView(R.id.tv_total_title)
    TextView tvTotalTitle;
    @BindView(R.id.tv_total_value)
    TextView tvTotalValue;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    private String mTotalPrice;
    private String mFreight;
    private String mDiscount;
    private String mGiftCard;//礼品卡

    /**
     * Last discounted price from calculateWalletPay; null until a positive total has been
     * calculated.
     */
    private String mDiscountPrice;//打完折的价格

    private ToPayBackcall mToPayBackcall;

    /**
     * Stays 0 until setOrderFrom is called, and with 0 neither tracking method sends anything.
     */
    private int mOrderFrom = 0;
    /**
     * The two modes setOrderFrom accepts; each selects its own pair of tracking strings.
     */
    public static final int ORDER_BUY = 1;
    public static final int ORDER_DETAILS = 2;

    public OrderSubimtWalletView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public OrderSubimtWalletView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public void setOrderFrom(int mOrderFrom) {
        this.mOrderFrom = mOrderFrom;
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_order_wallet_submit, this);
        ButterKnife.bind(this, view);
        // The discount label is decided once here, from the entity at construction; later changes
        // to balancediscount do not show or hide it again.
        ReseBalancepayEntity.Entity balancepayEntity = BalancepayEngine.getInstante().getBalancepayEntity();
        if (balancepayEntity != null) {
            if (isDiscount(balancepayEntity.balancediscount)) {
                tviscount.setVisibility(VISIBLE);
                String discount = YHDXUtils.getFormatResString(R.string.order_pay_discount, balancepayEntity.balancediscount);
                tviscount.setText(discount);
            } else {
                ivdiscount.setVisibility(GONE);
                tviscount.setVisibility(GONE);
            }
        }
        // 125 out of 255 makes the background roughly half transparent.
        focusView.getBackground().setAlpha(125);//0~255透明度值
    }


    /**
     * Each call replaces earlier listeners; the second listener goes to tvWeachtPay.
     */
    public void setPayClick(OnClickListener walletPayClick, OnClickListener witchatPayClick) {
        tvWalletPay.setOnClickListener(walletPayClick);
        tvWeachtPay.setOnClickListener(witchatPayClick);
    }


    public String getTotal() {
        return mTotalPrice;
    }

    public String discountPrice() {
        return mDiscountPrice;
    }


    /**
     * mTotalPrice keeps the raw value, so getTotal, checkBalance and balance() see "" or "0" as
     * given, while the calculation and the total text use "0.0" instead.
     */
    public void setData(String totalPrice) {
        this.mTotalPrice = totalPrice;
        if (TextUtils.isEmpty(totalPrice) || TextUtils.equals("0", totalPrice)) {
            totalPrice = "0.0";
        }
        tvWeachtPay.setText(YHDXUtils.getResString(R.string.order_wx_pays));
        calculateWalletPay(totalPrice);
        setSpannableStr(totalPrice, tvTotalValue);
    }

    /**
     * 钱包点击统计
     */
    public void balancepayFewClickTrack() {
        // Any mode other than ORDER_BUY or ORDER_DETAILS sends no event.
        if (mOrderFrom == ORDER_BUY) {
            InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_wallet_few_click));
        } else if (mOrderFrom == ORDER_DETAILS) {
            InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_wallet_pay_details_few_click));
        }
    }

    /**
     * 钱包支付点击统计
     */
    public void balancepayPayClickTrack() {
        if (mOrderFrom == ORDER_BUY) {
            InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_wallet_pay_click));
        } else if (mOrderFrom == ORDER_DETAILS) {
            InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_wallet_pay_details_click));
        }
    }

    /**
     * 是否够用余额支付商品
     */
    public void calculateWalletPay(String totalPrice) {
        // For a positive total the wallet is usable when withdrawAmount, or "0.0" if it is absent,
        // is at least the discounted price, and the button then shows that price rounded up to
        // cents. For a total of zero or less it is usable when there is no entity or no
        // withdrawAmount, or when the balance is positive, showing "0.0"; a balance of exactly
        // zero is usable only when the total is exactly zero.
        ReseBalancepayEntity.Entity balancepayEntity = BalancepayEngine.getInstante().getBalancepayEntity();
        if (BigDecimalUtils.compareTo(totalPrice, "0.0") > 0) {
            mDiscountPrice = discountPrice(totalPrice);
            int result = BigDecimalUtils.compareTo(balancepayEntity != null && !TextUtils.isEmpty(balancepayEntity.withdrawAmount) ? balancepayEntity.withdrawAmount : "0.0", mDiscountPrice);
            if (result == 1) {
                walletPayStatus(true);
                tvWalletPay.setText(YHDXUtils.getFormatResString(R.string.order_pay_wallet, convertRoundingUp(mDiscountPrice)));
            } else if (result == 0) {
                walletPayStatus(true);
                tvWalletPay.setText(YHDXUtils.getFormatResString(R.string.order_pay_wallet, convertRoundingUp(mDiscountPrice)));
            } else {
                walletPayStatus(false);
            }
        } else {
            if (balancepayEntity != null && (!TextUtils.isEmpty(balancepayEntity.withdrawAmount))) {
                int result = BigDecimalUtils.compareTo(balancepayEntity.withdrawAmount, "0.0");
                if (result == 1) {
                    walletPayStatus(true);
                    tvWalletPay.setText(YHDXUtils.getFormatResString(R.string.order_pay_wallet, "0.0"));
                } else if (result == 0) {
                    int totalPriceresult = BigDecimalUtils.compareTo(totalPrice, "0.0");
                    if (totalPriceresult == 0) {
                        walletPayStatus(true);
                        tvWalletPay.setText(YHDXUtils.getFormatResString(R.string.order_pay_wallet, "0.0"));
                    } else {
                        walletPayStatus(false);

                    }

                } else {
                    walletPayStatus(false);

                }
            } else {
                walletPayStatus(true);
                tvWalletPay.setText(YHDXUtils.getFormatResString(R.string.order_pay_wallet, "0.0"));
            }
        }

    }

    /**
     * With a discount that passes isDiscount, the multiplier is balancediscount divided by "10" at
     * scale 2, so the discount is read in tenths; otherwise the total goes through mulsForUp with
     * "1".
     */
    public String discountPrice(String totalPrice) {
        ReseBalancepayEntity.Entity balancepayEntity = BalancepayEngine.getInstante().getBalancepayEntity();
        String discountPrice;
        if (balancepayEntity != null && isDiscount(balancepayEntity.balancediscount)) {
            String discount = BigDecimalUtils.divs(balancepayEntity.balancediscount, "10", 2);
            discountPrice = BigDecimalUtils.mulsForUp(totalPrice, discount);
        } else {
            discountPrice = BigDecimalUtils.mulsForUp(totalPrice, "1");
        }
        return discountPrice;
    }

    /**
     * 判断是否有折扣
     */
    public boolean isDiscount(String discount) {
        // Empty, "0", "null" and "10" all mean no discount; any other text, such as "8.5", counts
        // as one without being parsed.
        return !TextUtils.isEmpty(discount) && (!TextUtils.equals(discount, "0") && !TextUtils.equals("null", discount) && !TextUtils.equals("10", discount));
    }

    /**
     * 钱包支付状态
     */
    public void walletPayStatus(boolean status) {
        // The enabled look pairs img_wal_press with full opacity; the disabled path goes through
        // balance(), so the button text changes as well.
        if (status) {
            tvWalletPay.setEnabled(true);
            tvWalletPay.setBackgroundResource(R.drawable.img_wal_press);
            tvWalletPay.setAlpha(1);
            ivdiscount.setBackgroundResource(R.drawable.img_zk);
        } else {
            balance();
        }
    }

    public void balance() {
        ReseBalancepayEntity.Entity balancepayEntity = BalancepayEngine.getInstante().getBalancepayEntity();
        tvWalletPay.setEnabled(false);
        tvWalletPay.setBackgroundResource(R.drawable.img_wal_nor);
        tvWalletPay.setAlpha((float) 0.5);
        ivdiscount.setBackgroundResource(R.drawable.img_zk_un_normal);
        if (balancepayEntity != null) {
            int resule = BigDecimalUtils.compareTo(balancepayEntity.withdrawAmount, "0.0");
            // A balance equal to zero, such as "0.00", is rewritten as "0.0" on the shared entity
            // itself.
            if (resule == 0) {
                balancepayEntity.withdrawAmount = "0.0";
            }
            // The disabled text quotes the discounted price of the stored total, rounded up to
            // cents, whatever the balance is.
            String balancePay = YHDXUtils.getFormatResString(R.string.order_pay_wcs_invalid, convertRoundingUp(discountPrice(mTotalPrice)));
            tvWalletPay.setText(balancePay);

        } else {
            tvWalletPay.setText(YHDXUtils.getFormatResString(R.string.order_pay_wcs_invalid, convertRoundingUp(discountPrice(mTotalPrice))));
        }
    }

    public View getfocusView() {
        return focusView;
    }

    /**
     * Returns true whenever the stored total is not above zero; otherwise false with no balance,
     * with a balance at or below zero, or with a balance below the discounted price. Unlike
     * calculateWalletPay, it recomputes that price from mTotalPrice rather than reading
     * mDiscountPrice.
     */
    public boolean checkBalance() {
        ReseBalancepayEntity.Entity balancepayEntity = BalancepayEngine.getInstante().getBalancepayEntity();
        if (BigDecimalUtils.compareTo(mTotalPrice, "0.0") == 1) {
            if (balancepayEntity == null || TextUtils.isEmpty(balancepayEntity.withdrawAmount)) {
                return false;
            } else {
                int result = BigDecimalUtils.compareTo(balancepayEntity.withdrawAmount, "0.0");
                if (result <= 0) {
                    return false;
                } else {
                    int resule = BigDecimalUtils.compareTo(balancepayEntity.withdrawAmount, discountPrice(mTotalPrice));
                    if (resule >= 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public void walletPayEnabled(boolean isEnabled) {
        tvWalletPay.setEnabled(isEnabled);
    }

    public void weachtPayEnabled(boolean isEnabled) {
        tvWeachtPay.setEnabled(isEnabled);
    }

    public interface ToPayBackcall {
        void toWalletBefore();

        void toWeachBefore();
    }

    private void clickWalletPay() {

    }

    private void clickWeachtPay() {

    }

    /**
     * The first character gets 15 sp and the text from the last "." to the end gets 13 sp, so the
     * decimal part is sized apart from the whole part; a result of one character or less is set
     * without spans.
     */
    private void setSpannableStr(String value, TextView textView) {
        value = StringUtils.getString(value);
        String s = YHDXUtils.getFormatResString(R.string.money_symbol, (value));
        int length = s.length();
        if (length > 1) {
            SpannableString spannableString = new SpannableString(s);
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            if (s.contains(".")) {
                int index = s.lastIndexOf(".");
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), index, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
        } else {
            textView.setText(s);
        }
    }

    //BigDecimal处理规则 RoundingMode.UP
    private String convertRoundingUp(String value) {
        // setScale with RoundingMode.UP rounds away from zero to two places, e.g. "12.341" becomes
        // "12.35" and "5" becomes "5.00"; text that is not a number makes new BigDecimal throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(value)) {
            BigDecimal bigDecimal = new BigDecimal(value);
            bigDecimal = bigDecimal.setScale(2, RoundingMode.UP);
            return bigDecimal.toString();
        } else {
            return value;
        }
    }


}
