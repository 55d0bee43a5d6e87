/*
 * Shows a gold-deduction option with a checkbox whose availability depends on a coupon amount, a
 * gift card amount and a gold total held in this view. The constructor inflates its own layout,
 * binds the widgets, resets the checkbox and value text, and only then registers the checkbox
 * listener. Each of the three setters stores its amount and reruns updateCheckBox, which may
 * uncheck and lock the box. Every state change of the box, including unchecks forced by
 * updateCheckBox, is forwarded to the registered onGoldStatusChanged callback.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.R;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.YHDXUtils;

/**
 * 金币View
 */

public class ViewOrderGoldBar extends RelativeLayout {

    @BindView(R.id.tvGold)
    TextView tvGold;
    @BindView(R.id.ivGold)
    ImageView ivGold;
    @BindView(R.id.checkBoxGold)
    CheckBox checkBoxGold;
    @BindView(R.id.tvGoldTips)
    TextView tvGoldTips;
    @BindView(R.id.tvGoldValue)
    TextView tvGoldValue;

    private Context mContext;
    private Unbinder bind;

    //定义优惠券、礼品卡的金额
    private String mDiscountMoney = "0.00";
    private String mGiftCardMoney = "0.00";
    //金币
    private String mTotalGold = "0.00";
    //用户当前可抵扣的Gold
    private String mGoldNow = "0";


    public ViewOrderGoldBar(Context context) {
        this(context, null);
    }

    public ViewOrderGoldBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as root attaches the layout to the view itself, so the bound widgets
     * live inside it. setListener comes last, so nothing done in initView reaches the callback.
     */
    public ViewOrderGoldBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.view_order_gold_bar, this);
        bind = ButterKnife.bind(this, view);
        initView();
        setListener();
    }

    private void initView() {
        checkBoxGold.setChecked(false);
        setTvGoldValue("0.00");

    }

    /**
     * Amounts are kept as strings and compared through BigDecimalUtils. Storing one re-evaluates
     * the checkbox at once, so a nonzero coupon amount can uncheck gold and notify the listener
     * with false.
     */
    public void setDiscountMoney(String money) {
        this.mDiscountMoney = money;
        updateCheckBox();
    }

    public void setGiftcardMoney(String money) {
        this.mGiftCardMoney = money;
        updateCheckBox();
    }

    public View getTitle() {
        return tvGold;
    }

    public View getImageView() {
        return ivGold;
    }

    public View getGoldValue() {
        return tvGoldValue;
    }

    public boolean getGoldStatus() {
        return checkBoxGold.isChecked();
    }

    /**
     * Shows both numbers in the formatted tip text, then stores goldNum as the gold total that
     * gates the checkbox and goldNow as the deductible amount returned by getmGoldNow.
     */
    public void setTvGoldTips(String goldNum, String goldNow) {
        tvGoldTips.setVisibility(VISIBLE);
        tvGoldTips.setText(YHDXUtils.getFormatResString(R.string.order_gold_avaliable, String.valueOf(goldNum), String.valueOf(goldNow)));
        this.mTotalGold = goldNum;
        this.mGoldNow = goldNow;
        updateCheckBox();
    }

    public String getmGoldNow() {
        return mGoldNow;
    }

    public void setTvGoldValue(String money) {
        tvGoldValue.setVisibility(VISIBLE);
        tvGoldValue.setText(money);
    }

    public void setCheckBoxGold(boolean isCheck) {
        checkBoxGold.setChecked(isCheck);
    }

    public interface onGoldStatusChanged {
        void onGoldStatusChanged(boolean isCheck);
    }

    public onGoldStatusChanged onGoldStatusChanged;


    /**
     * Fires on user taps and on any programmatic setChecked that changes the state. Nothing is
     * reported while no callback is set.
     */
    private void setListener() {
        checkBoxGold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onGoldStatusChanged != null) {
                    onGoldStatusChanged.onGoldStatusChanged(isChecked);
                }
            }
        });
    }

    // Gold can only be selected when no coupon or gift card is applied and there is gold available
    private void updateCheckBox() {
        // Example: with coupon "0.00", gift card "0.00" and a gold total that compares as 1
        // against "0.00", the box becomes clickable and keeps its checked state. A coupon that
        // compares as 1 unchecks the box and makes it unclickable, whatever the gold total.
        if (BigDecimalUtils.compareTo(mDiscountMoney, "0.00") == 1 ||
                BigDecimalUtils.compareTo(mGiftCardMoney, "0.00") == 1) {
            setCheckBoxGold(false);
            // setClickable(false) only blocks taps; setCheckBoxGold can still check the box from
            // code.
            checkBoxGold.setClickable(false);
        } else {
            if (BigDecimalUtils.compareTo(mTotalGold, "0.00") == 1) {
                checkBoxGold.setClickable(true);
            } else {
                setCheckBoxGold(false);
                checkBoxGold.setClickable(false);
            }
        }
    }

    public boolean isCheckBoxClickable() {
        return checkBoxGold.isClickable();
    }

    public void setOnGoldStatusChanged(ViewOrderGoldBar.onGoldStatusChanged onGoldStatusChanged) {
        this.onGoldStatusChanged = onGoldStatusChanged;
    }
}
