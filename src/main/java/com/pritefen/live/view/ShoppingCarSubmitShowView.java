/*
 * Drives the cart's bottom bar: the select-all icon, the total price with a shrunk leading
 * character, shipping tips, discount and action buttons. mStatus chooses between two layouts. The
 * select-all icon follows either the checked flag set directly or the counters mTotalNum and
 * mcheckedNum, fed by the two-argument setTotal, isNum and updateNum. Clicks on the select area,
 * total area and account button are forwarded to a ShoppingCarCallback when one is set.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.ShoppingCarSelectEntity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;

public class ShoppingCarSubmitShowView extends LinearLayout {

    private Context mContext;
    private String mTotal;
    private boolean mOperate;
    @BindView(R.id.tvAll)
    TextView tvAll;

    @BindView(R.id.tvTips)
    TextView tvTips;

    @BindView(R.id.llTotal)
    RelativeLayout llTotal;

    @BindView(R.id.tvMore)
    ImageView tvMore;

    @BindView(R.id.llSelect)
    LinearLayout llSelect;

    @BindView(R.id.llDiscount)
    LinearLayout llDiscount;

    @BindView(R.id.tvDiscount)
    TextView tvDiscount;

    @BindView(R.id.ivSelect)
    ImageView ivSelect;

    @BindView(R.id.tvTotal)
    TextView tvTotal;

    @BindView(R.id.tvTotalValue)
    TextView tvTotalValue;

    @BindView(R.id.btnOperate)
    TextView btnOperate;

    @BindView(R.id.btnOperateAccount)
    TextView btnOperateAccount;

    @BindView(R.id.viewOperate)
    View viewOperate;
    /**
     * Select-all state. Each method that writes it also sets the matching ivSelect icon.
     */
    public boolean checked = false;
    /**
     * Layout mode from setStatus, 0 by default. Only 0 and 1 have effects in setStatus and
     * setEnabled, and the select toggle runs only in 1.
     */
    private int mStatus = 0;
    /**
     * Item count that counts as all selected; only the two-argument setTotal sets it.
     */
    private int mTotalNum;
    /**
     * Number of selected items, compared against mTotalNum to choose the select-all icon.
     */
    private int mcheckedNum;
    private int mInvalidNum;
    private ShoppingCarCallback mShoppingCarCallback;

    public void setShoppingCarSelectEntityl(ShoppingCarSelectEntity shoppingCarSelectEntityl) {
        this.mShoppingCarSelectEntityl = shoppingCarSelectEntityl;
    }

    private ShoppingCarSelectEntity mShoppingCarSelectEntityl;

    public void setShoppingCarCallback(ShoppingCarCallback shoppingCarCallback) {
        this.mShoppingCarCallback = shoppingCarCallback;
    }

    public interface ShoppingCarCallback {
        void select();

        void operation();
    }

    public ShoppingCarSubmitShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttrs = attrs;
        mContext = context;
        initView();
    }

    private AttributeSet mAttrs;

    public ShoppingCarSubmitShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mAttrs = attrs;
        initView();
    }

    /**
     * Writes every field in one pass; statu is the count shown on the account button.
     */
    public void showUI(String tips, String total, String discount, boolean check, int statu) {
        tvTips.setText(tips);
        String totalValue = BigDecimalUtils.toMoney(total);
        tvTotalValue.setText(totalValue);
        tvDiscount.setText(YHDXUtils.getFormatResString(R.string.price_unit, discount));
        setCheck(check);
        refreshCalculateStatus(statu);

        try {
            // The position of "." is taken from the raw total but applied to the formatted text,
            // shrinking from there to total.length() at 0.83 size. For example, "12.50" covers
            // characters 2 to 5. A range outside the text throws, and the swallowed exception
            // leaves the text unstyled.
            int indexOf = total.indexOf(".");
            if (indexOf != -1) {
                SpannableString totalValueSp = new SpannableString(tvTotalValue.getText().toString());
                totalValueSp.setSpan(new RelativeSizeSpan(0.83f), indexOf, total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTotalValue.setText(totalValueSp);
            }
        } catch (Exception e) {
        }
    }

    public void refreshCalculateStatus(int total) {
        btnOperateAccount.setText(YHDXUtils.getFormatResString(R.string.shoppingcar_calculates, String.valueOf(total)));
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_shoppingcar_submit_show_layout, this);
        ButterKnife.bind(this, view);
        // An alpha of 125 out of 255 makes the overlay background about half transparent.
        viewOperate.getBackground().setAlpha(125);
        llSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback hears the click first. The local toggle below applies only in
                // status 1, so in status 0 the icon is left to the caller.
                if (mShoppingCarCallback != null) {
                    mShoppingCarCallback.select();
                }
                if (mStatus == 1) {
                    if (isChecked()) {
                        ShoppingCarSubmitShowView.this.checked = false;
                        (ShoppingCarSubmitShowView.this.ivSelect).setImageResource(R.drawable.item_normal);
                    } else {
                        ShoppingCarSubmitShowView.this.checked = true;
                        ShoppingCarSubmitShowView.this.ivSelect.setImageResource(R.drawable.item_press);
                    }
                }

            }
        });

        btnOperateAccount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShoppingCarCallback != null) {
                    mShoppingCarCallback.operation();
                }
            }
        });

        // Tapping the total area is reported as select, the same as the select area.
        llTotal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShoppingCarCallback != null) {
                    mShoppingCarCallback.select();
                }
            }
        });

    }

    /**
     * Sets the flag and the matching icon without touching the counters.
     */
    public void setCheck(boolean check) {
        if (check) {
            this.checked = true;
            this.ivSelect.setImageResource(R.drawable.item_press);
        } else {
            this.checked = false;
            (ShoppingCarSubmitShowView.this.ivSelect).setImageResource(R.drawable.item_normal);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The flag goes to a button chosen by mStatus, not to this layout. In status 0 the flag is
        // ignored and btnOperateAccount is just made visible.
        if (mStatus == 0) {
            btnOperateAccount.setVisibility(VISIBLE);
        } else if (mStatus == 1) {
            btnOperate.setEnabled(enabled);
        }
    }

    public void setStatus(int status) {
        mStatus = status;
        // Status 0 shows the total area. Status 1 hides both the total area and the viewOperate
        // overlay; the status 0 branch leaves viewOperate as it is.
        if (status == 0) {
            btnOperate.setText(YHDXUtils.getResString(R.string.shoppingcar_calculate));
            btnOperate.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff4c4c4c));
            llTotal.setVisibility(View.VISIBLE);
            btnOperate.setBackgroundResource(R.drawable.shopoint_operation_bg);
        } else if (status == 1) {
            btnOperate.setText(YHDXUtils.getResString(R.string.shoppingcar_delete));
            btnOperate.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_4c4c4c));
            llTotal.setVisibility(View.GONE);
            viewOperate.setVisibility(View.GONE);
            btnOperate.setBackgroundResource(R.drawable.shopoint_operation_delete_bg);
        }
    }

    /**
     * An empty total leaves everything unchanged, and a zero total also clears the tips. The
     * formatted price then has its first character drawn at 0.66 size.
     */
    public void setTotal(String total) {
        if (TextUtils.isEmpty(total)) {
            return;
        }
        if (BigDecimalUtils.compareTo(total, "0.0") == 0) {
            tvTips.setText("");
        }
        tvTotalValue.setText(YHDXUtils.getFormatResString(R.string.price_unit, total));
        try {
            SpannableString totalValueSp = new SpannableString(tvTotalValue.getText().toString());
            totalValueSp.setSpan(new RelativeSizeSpan(0.66f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTotalValue.setText(totalValueSp);
        } catch (Exception e) {
        }
    }

    public void setDiscount(String discount) {
        if (TextUtils.isEmpty(discount)) {
            // Empty input shows a literal zero amount instead of going through the price_unit
            // format.
            tvDiscount.setText("￥0.0");
            return;
        }
        tvDiscount.setText(YHDXUtils.getFormatResString(R.string.price_unit, discount));
    }

    /**
     * Unlike setTotal(String), this has no empty check, and it records the item count used for the
     * select-all comparisons.
     */
    public void setTotal(String total, int totalNum) {
        mTotalNum = totalNum;
        tvTotalValue.setText(YHDXUtils.getFormatResString(R.string.price_unit, total));
        if (BigDecimalUtils.compareTo(total, "0.0") == 0) {
            tvTips.setText("");
        }
        try {
            SpannableString totalValueSp = new SpannableString(tvTotalValue.getText().toString());
            totalValueSp.setSpan(new RelativeSizeSpan(0.66f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTotalValue.setText(totalValueSp);
        } catch (Exception e) {
        }
    }

    public int getStatus() {
        return mStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void clearcheckedNum() {
        mcheckedNum = 0;
    }

    /**
     * Select-all turns on only when every item is checked and there is at least one item. For
     * example, 3 of 3 checks it, while 0 of 0 or 2 of 3 clears it.
     */
    public void isNum(int checkeds, int invalids) {
        mInvalidNum = invalids;
        mcheckedNum = checkeds;
        if (mTotalNum == mcheckedNum && mTotalNum != 0) {
            checked = true;
            this.ivSelect.setImageResource(R.drawable.item_press);
        } else {
            checked = false;
            (ShoppingCarSubmitShowView.this.ivSelect).setImageResource(R.drawable.item_normal);
        }
    }

    /**
     * Adding re-checks against mTotalNum: 2 of 3 plus 1 gives 3 and sets the icon. Removing is
     * ignored at 0; otherwise it subtracts and clears select-all, so 3 minus 1 gives 2, unchecked.
     */
    public void updateNum(boolean add, int count) {
        if (add) {
            mcheckedNum = mcheckedNum + count;
            if (mcheckedNum == mTotalNum) {
                checked = true;
                this.ivSelect.setImageResource(R.drawable.item_press);
            } else {
                checked = false;
                (ShoppingCarSubmitShowView.this.ivSelect).setImageResource(R.drawable.item_normal);
            }
        } else {
            if (mcheckedNum == 0) {
                return;
            }
            mcheckedNum = mcheckedNum - count;
            checked = false;
            (ShoppingCarSubmitShowView.this.ivSelect).setImageResource(R.drawable.item_normal);
        }
    }

    /**
     * True when the selected count is non-zero.
     */
    public boolean isCheckedNum() {
        return mcheckedNum != 0;
    }


    public void refreshTotal(String paymentAmount, String substrAmount, String yunfei, String limit) {
        String total;
        // A negative deduction is treated as zero, so the total never exceeds paymentAmount.
        if (BigDecimalUtils.compareTo(substrAmount, "0.0") == -1) {
            substrAmount = "0.0";
        }
        total = BigDecimalUtils.sub(paymentAmount, substrAmount);
        setTotalStyle(total);
        // A zero payment shows the fee text with 0, and a positive limit compares the total
        // against it; otherwise the yunfei fee is shown. For example, payment 80, deduction 10 and
        // limit 99 give a total of 70 and a shortfall of 29 in the not-reached text.
        if (BigDecimalUtils.compareTo(paymentAmount, "0.0") == 0) {
            tvTips.setText(mContext.getString(R.string.shoppingcar_address_expressfee, "0"));
        } else {
            if (BigDecimalUtils.compareTo(limit, "0.0") == 1) {
                if (BigDecimalUtils.compareTo(total, limit) >= 0) {
                    tvTips.setText(mContext.getString(R.string.shoppingcar_address_expressfee_yes, limit));
                } else {
                    String limitTotal = BigDecimalUtils.sub(limit, total);
                    tvTips.setText(mContext.getString(R.string.shoppingcar_address_expressfee_no, limit, limitTotal));
                }
            } else {
                tvTips.setText(mContext.getString(R.string.shoppingcar_address_expressfee, yunfei));
            }
        }
    }


    /**
     * An amou at or below zero shows the zero-fee tip and nothing else is checked. Otherwise
     * isWholeNum selects the case. "-1" or "-0.01" clears the tips, and "0" or "0.00" shows a
     * fixed text. Any other string is divided by 100 to two decimals and compared with amount.
     */
    public void refreshTotal(String amount, String isWholeNum, String amou) {

        if (BigDecimalUtils.compareTo(amou, "0.0") == 0 || BigDecimalUtils.compareTo(amou, "0.0") == -1) {
            // 包邮
            tvTips.setText(mContext.getString(R.string.shoppingcar_address_expressfee, "0"));
            return;
        } else {
            if (TextUtils.equals("-1", isWholeNum) || TextUtils.equals("-0.01", isWholeNum)) {
                tvTips.setText("");
                return;
            } else if (TextUtils.equals("0", isWholeNum) || TextUtils.equals("0.00", isWholeNum)) {
                tvTips.setText(YHDXUtils.getResString(R.string.order_total_differ_all));
                return;
            } else {
                // For example, "9900" becomes "99.00"; with amount "50" the tip shows 99.00 and a
                // difference of 49.00. A result at or below zero leaves the tips unchanged.
                String jisuanUni = BigDecimalUtils.divs(isWholeNum, "100", 2);
                if (BigDecimalUtils.compareTo(jisuanUni, "0.0") == 1) {
                    if (BigDecimalUtils.compareTo(amount, jisuanUni) >= 0) {
                        tvTips.setText(mContext.getString(R.string.shoppingcar_address_expressfee_yes, jisuanUni));
                    } else {
                        String chazhi = BigDecimalUtils.sub(jisuanUni, amount);
                        tvTips.setText(mContext.getString(R.string.shoppingcar_address_expressfee_no, jisuanUni, chazhi));
                    }
                }
            }
        }
    }

    /**
     * Money formatting is tried first, and the raw total is used if it throws. Either way, the
     * first character is then drawn at 0.66 size.
     */
    public void setTotalStyle(String total) {
        try {
            tvTotalValue.setText(YHDXUtils.getFormatResString(R.string.price_unit, BigDecimalUtils.toMoney(total)));
        } catch (Exception e) {
            Logger.exception(e);
            tvTotalValue.setText(YHDXUtils.getFormatResString(R.string.price_unit, total));
        }
        SpannableString totalValueSp = new SpannableString(tvTotalValue.getText().toString());
        totalValueSp.setSpan(new RelativeSizeSpan(0.66f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotalValue.setText(totalValueSp);
    }

}
