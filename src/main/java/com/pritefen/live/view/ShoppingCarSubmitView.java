/*
 * Bottom bar of the shopping cart: it inflates its layout into itself, binds the child views, and
 * forwards taps on the select row and on either action button to a ShoppingCarCallback. mStatus
 * switches it between mode 0 and mode 1. Mode 0 shows the totals and a button labelled with a
 * count. Mode 1 shows the delete button and hides the totals. A checked-item counter
 * (mcheckedNum), compared against the item count from setTotal(String, int), drives the select-all
 * icon. The refreshTotal and setTotal variants write the amount text, with a smaller decimal part,
 * and the shipping tip. Tapping the total row opens a detail dialog only after
 * setShoppingCarSelectEntityl has supplied data.
 */
package com.pritefen.live.view;

import android.app.Activity;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.GiftDiscountGoldEngine;
import com.pritefen.live.protocol.entity.GroupingEntity;
import com.pritefen.live.protocol.entity.ShoppingCarSelectEntity;
import com.pritefen.live.ui.dialog.ShoppingCarTotalDetailDialog;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;

import java.math.BigDecimal;
import java.util.List;

public class ShoppingCarSubmitView extends LinearLayout {
    @BindView(R.id.ivSelect)
    ImageView ivSelect;

    @BindView(R.id.tvAll)
    TextView tvAll;

    @BindView(R.id.llSelect)
    LinearLayout llSelect;

    @BindView(R.id.btnOperate)
    TextView btnOperate;
    @BindView(R.id.btnOperateAccount)
    TextView btnOperateAccount;

    @BindView(R.id.tvTotal)
    TextView tvTotal;

    @BindView(R.id.tvTotalValue)
    TextView tvTotalValue;
    @BindView(R.id.llDiscount)
    LinearLayout llDiscount;
    @BindView(R.id.tvTips)
    TextView tvTips;

    @BindView(R.id.llTotal)
    LinearLayout llTotal;

    @BindView(R.id.viewOperate)
    View viewOperate;


    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvMore)
    ImageView tvMore;



    /**
     * Select-all state; every place that changes it also swaps the ivSelect icon between
     * item_press (true) and item_normal (false).
     */
    public boolean checked = false;
    private String mTotal;
    private boolean mOperate;
    /**
     * 0 shows totals and the count button, 1 shows the delete button; setStatus changes no views
     * for other values, and setEnabled then does nothing.
     */
    private int mStatus;
    private Context mContext;
    private AttributeSet mAttrs;
    private ShoppingCarCallback mShoppingCarCallback;
    /**
     * Count last passed to refreshCalculateStatus; it labels btnOperateAccount, is reapplied by
     * setStatus(0), and is read by isEmpty and the detail dialog.
     */
    private int mNum;
    /**
     * Item count set only by setTotal(String, int); isNum and updateNum compare the checked count
     * against it to decide select-all.
     */
    private int mTotalNum;
    /**
     * Running count of checked items: replaced by isNum, adjusted by updateNum, zeroed by
     * clearcheckedNum.
     */
    private int mcheckedNum;
    public List<GroupingEntity> groupingEntities;
    private int mInvalidNum;
    @BindView(R.id.viewOperateAccount)
    View viewOperateAccount;
    /**
     * Source of the totals shown in the detail dialog; while null, tapping llTotal does nothing.
     */
    private ShoppingCarSelectEntity mShoppingCarSelectEntityl;

    public void setShoppingCarSelectEntityl(ShoppingCarSelectEntity shoppingCarSelectEntityl) {
        mShoppingCarSelectEntityl = shoppingCarSelectEntityl;
    }

    public void setShoppingCarCallback(ShoppingCarCallback shoppingCarCallback) {
        mShoppingCarCallback = shoppingCarCallback;

    }





    /**
     * select fires on every tap of llSelect before the icon toggles; operation fires from either
     * btnOperate or btnOperateAccount.
     */
    public interface ShoppingCarCallback {
        void select();

        void operation();
    }

    /**
     * Both constructors store the context before initView, because initView inflates through
     * mContext.
     */
    public ShoppingCarSubmitView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mAttrs = attrs;
        mContext = context;
        initView();
    }

    public ShoppingCarSubmitView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mAttrs = attrs;
        initView();
    }

    private void initView() {
        final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout to this view, so binding against the
        // returned view finds its children.
        final View view = inflater.inflate(R.layout.view_shoppingcar_submit_layout, this);
        ButterKnife.bind(this, view);
        // Both views are drawn at alpha 125 of 255; the layout must give them a background, since
        // getBackground returns null otherwise.
        viewOperate.getBackground().setAlpha(125);
        viewOperateAccount.getBackground().setAlpha(125);
        llSelect.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (mShoppingCarCallback != null) {
                        mShoppingCarCallback.select();
                    }
                    // The icon toggles here only in mode 1. In mode 0 the callback alone is told,
                    // and the icon changes only through setCheck, isNum or updateNum.
                    if (mStatus == 1) {
                        if (isChecked()) {
                            checked = false;
                            ivSelect.setImageResource(R.drawable.item_normal);
                        } else {
                            checked = true;
                            ivSelect.setImageResource(R.drawable.item_press);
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
                // After notifying the callback, this asks GiftDiscountGoldEngine to request again
                // when its gold is empty.
                if (GiftDiscountGoldEngine.getInstance().isEmptyGold()) {
                    GiftDiscountGoldEngine.getInstance().request();
                }
            }
        });
        btnOperate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShoppingCarCallback != null) {
                    mShoppingCarCallback.operation();
                }

            }
        });
        llTotal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShoppingCarSelectEntityl == null) {
                    return;
                }
                // mContext is cast to Activity, so this view must be created with an Activity
                // context.
                ShoppingCarTotalDetailDialog shoppingCarTotalDetailDialog = new ShoppingCarTotalDetailDialog((Activity) mContext);
                // The dialog receives the entity's five totals, the current tip text, the
                // select-all state, the callback, mNum and the groups.
                shoppingCarTotalDetailDialog.dialogShow(mShoppingCarSelectEntityl.total, mShoppingCarSelectEntityl.promotionTotal, mShoppingCarSelectEntityl.newTotal, mShoppingCarSelectEntityl.vipTotal, mShoppingCarSelectEntityl.discountTotal, tvTips.getText().toString(), checked, mShoppingCarCallback, mNum, groupingEntities);
            }
        });
    }

    public void setGroupingEntities(List<GroupingEntity> groupingEntities) {
        this.groupingEntities = groupingEntities;
    }

    /**
     * 设置控件选择状态
     *
     * @param mcheck
     */
    public void setCheck(boolean mcheck) {
        if (mcheck) {
            checked = true;
            ivSelect.setImageResource(R.drawable.item_press);
        } else {
            checked = false;
            ivSelect.setImageResource(R.drawable.item_normal);
        }
    }


    @Override
    public void setEnabled(boolean enabled) {
        // Only btnOperate's enabled state changes, and only in modes 0 and 1; super is not called,
        // so the layout's own enabled flag stays as it was.
        if (mStatus == 0) {
            btnOperate.setEnabled(enabled);
            if (enabled) {
                btnOperateAccount.setVisibility(View.VISIBLE);
            } else {
                btnOperateAccount.setVisibility(View.VISIBLE);
            }
        } else if (mStatus == 1) {
            btnOperate.setEnabled(enabled);
        }
    }

    public void setStatus(final int status) {
        mStatus = status;
        if (status == 0) {
            // Mode 0 relabels the count button from the stored mNum, so a count set while in mode
            // 1 still shows after switching back.
            refreshCalculateStatus(mNum);
            llTotal.setVisibility(View.VISIBLE);
            btnOperate.setVisibility(View.GONE);
            btnOperateAccount.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            // Mode 1 hides the totals, the count button and both overlay views, and restyles
            // btnOperate with the delete text, colour and background.
            btnOperate.setText(YHDXUtils.getResString(R.string.shoppingcar_delete));
            btnOperate.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_4c4c4c));
            llTotal.setVisibility(View.GONE);
            viewOperate.setVisibility(View.GONE);
            btnOperate.setVisibility(View.VISIBLE);
            btnOperate.setBackgroundResource(R.drawable.shopoint_operation_delete_bg);
            btnOperateAccount.setVisibility(View.GONE);
            viewOperateAccount.setVisibility(View.GONE);
        }

    }

    public void refreshCalculateStatus(int num) {
        mNum = num;
        // The count fills the shoppingcar_calculates format; for example, num 3 passes "3".
        btnOperateAccount.setText(YHDXUtils.getFormatResString(R.string.shoppingcar_calculates, String.valueOf(num)));

    }

    /**
     * 数量是否为0
     */
    public boolean isEmpty() {
        // Checks mNum, the count shown on the button, not the checked-item counter.
        if (mNum == 0) {
            return true;
        } else {
            return false;
        }
    }

    public void setTotal(String total) {
        // Empty input is ignored, which leaves the previous amount on screen.
        if (TextUtils.isEmpty(total)) {
            return;
        }
        total = BigDecimalUtils.toMoney(total);
        // A zero total also clears the shipping tip.
        if (BigDecimalUtils.compareTo(total, "0.0") == 0) {
            tvTips.setText("");
        }
        tvTotalValue.setText(total);
        try {
            // Everything from the decimal point to the end is drawn at 0.83 size. For example,
            // "12.50" has its point at index 2, so ".50" is spanned from 2 to 5. Any exception
            // while styling is swallowed and the plain text stays.
            int mPointNum = total.indexOf(".");
            if (mPointNum != -1) {
                SpannableString mSpannableString = new SpannableString(tvTotalValue.getText().toString());
                mSpannableString.setSpan(new RelativeSizeSpan(0.83f), mPointNum, total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTotalValue.setText(mSpannableString);
            }
        } catch (Exception e) {
        }
    }

    public void setDiscount(String discount) {
        // Empty input shows "￥0.0" but hides the row; INVISIBLE keeps its space in the layout.
        if (TextUtils.isEmpty(discount)) {
            tvDiscount.setText("￥" + "0.0");
            llDiscount.setVisibility(View.INVISIBLE);
            return;
        }
        tvDiscount.setText(YHDXUtils.getFormatResString(R.string.price_unit, discount));
        // A discount equal to zero stays hidden even though its text was set above.
        if (BigDecimalUtils.compareTo(discount, "0.0") == 0) {
            llDiscount.setVisibility(View.INVISIBLE);
        } else {
            llDiscount.setVisibility(View.VISIBLE);

        }
    }

    public void setTotal(String total, int num) {
        // Same display as setTotal(String), but it also records num as mTotalNum for the
        // select-all checks and does not skip empty input.
        mTotalNum = num;
        total = BigDecimalUtils.toMoney(total);
        tvTotalValue.setText(total);
        if (BigDecimalUtils.compareTo(total, "0.0") == 0) {
            tvTips.setText("");
        }
        try {
            int mPointNum = total.indexOf(".");
            if (mPointNum != -1) {
                SpannableString mSpannableString = new SpannableString(tvTotalValue.getText().toString());
                mSpannableString.setSpan(new RelativeSizeSpan(0.83f), mPointNum, total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTotalValue.setText(mSpannableString);
            }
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
        // Resets only the counter; checked and the icon keep their state until isNum or updateNum
        // runs.
        mcheckedNum = 0;
    }


    /**
     * @param num        选中的数量
     * @param invalidNum 失效商品数量
     */
    public void isNum(int num, int invalidNum) {
        // Replaces the counter. Select-all turns on only when every item is checked and there is
        // at least one: 4 of 4 checks it, while 3 of 4 or 0 of 0 clears it. invalidNum is only
        // stored.
        mInvalidNum = invalidNum;
        mcheckedNum = num;
        if (mTotalNum == mcheckedNum && mTotalNum != 0) {
            checked = true;
            ivSelect.setImageResource(R.drawable.item_press);
        } else {
            checked = false;
            ivSelect.setImageResource(R.drawable.item_normal);
        }

    }

    /**
     * 按 i 增加或减少选中的数量，并刷新全选状态
     */
    public void updateNum(boolean isNum, int i) {
        if (isNum) {
            // Adding re-evaluates select-all by plain equality with mTotalNum; for example, 3 + 1
            // with 4 items checks it.
            mcheckedNum += i;

            if (mcheckedNum == mTotalNum) {
                checked = true;
                ivSelect.setImageResource(R.drawable.item_press);
            } else {
                checked = false;
                ivSelect.setImageResource(R.drawable.item_normal);
            }
        } else {
            // Removing is skipped when the count is already 0. Otherwise it subtracts and always
            // clears select-all, for example 4 - 1 leaves 3 unchecked.
            if (mcheckedNum == 0) {
                return;
            }
            mcheckedNum -= i;
            checked = false;
            ivSelect.setImageResource(R.drawable.item_normal);
        }
    }

    public boolean isCheckedNum() {

        // True when at least one item is counted as checked.
        if (mcheckedNum != 0) {
            return true;
        } else {
            return false;
        }
    }

    public void refreshTotal(String total, String cents, String expressFee, String discountLimitAmount) {
        // Subtracts cents from total, with negative cents counted as 0.0. For example, total 100
        // with cents 5 shows 95, while cents -1 shows 100.
        String realTotal = BigDecimalUtils.sub(total, BigDecimalUtils.compareTo(cents, "0.0") == -1 ? "0.0" : cents);
        setTotalStyle(realTotal);
        // A zero total shows the expressfee tip with fee "0" and skips the threshold checks.
        if (BigDecimalUtils.compareTo(total, "0.0") == 0) {
            tvTips.setText(mContext.getString(R.string.shoppingcar_address_expressfee, "0"));
            return;
        }

        // When a positive limit exists, realTotal at or above it shows the threshold-met tip;
        // below it, the tip names the limit. With no positive limit, the plain fee is shown.
        if (BigDecimalUtils.compareTo(discountLimitAmount, "0.0") == 1) {
            if (BigDecimalUtils.compareTo(realTotal, discountLimitAmount) >= 0) {
                tvTips.setText(mContext.getString(R.string.shoppingcar_address_expressfee_yesasd));
            } else {
                tvTips.setText(mContext.getString(R.string.shoppingcar_address_expressfee_yess, discountLimitAmount));
            }
        } else {
            tvTips.setText(mContext.getString(R.string.shoppingcar_address_expressfee, expressFee));
        }
    }

    public void refreshTotal(String total, String discountCents, String expressFeeCents) {
        // A fee of zero or less clears the tip, whatever the discount is.
        if (BigDecimalUtils.compareTo(expressFeeCents, "0.0") == 0 || BigDecimalUtils.compareTo(expressFeeCents, "0.0") == -1) {
            tvTips.setText("");
            return;
        }

        // These two values are matched as exact strings, so other spellings of the same amount
        // fall through to the numeric checks below.
        if (TextUtils.equals("-1", discountCents) || TextUtils.equals("-0.01", discountCents)) {
            tvTips.setText("");
            return;
        }
        if (TextUtils.equals("0", discountCents) || TextUtils.equals("0.00", discountCents)) {
            //满足包邮
            tvTips.setText(YHDXUtils.getResString(R.string.shoppingcar_address_expressfee_yesasd));
            return;
        }
        // The threshold arrives in cents and is divided by 100. For example, "9900" gives 99 and
        // is compared with total.
        String discountFeeCents = BigDecimalUtils.divs(discountCents, "100", 2);
        if (BigDecimalUtils.compareTo(discountFeeCents, "0.0") == 1) {
            // At or above the threshold shows the met tip. Below it, the tip names the threshold
            // with trailing zeros stripped, so "2550" shows 25.5. A threshold that is not positive
            // leaves the tip unchanged.
            if (BigDecimalUtils.compareTo(total, discountFeeCents) >= 0) {
                tvTips.setText(mContext.getString(R.string.shoppingcar_address_expressfee_yesasd));
            } else {
                tvTips.setText(mContext.getString(R.string.shoppingcar_address_expressfee_yess, new BigDecimal(BigDecimalUtils.div(discountCents, "100")).stripTrailingZeros().toPlainString()));
            }
        }
    }

    public void setTotalStyle(String total) {

        try {
            // If toMoney throws, the exception is logged and the unconverted string is shown. The
            // decimal part is then shrunk exactly as in setTotal.
            total = BigDecimalUtils.toMoney(total);
            tvTotalValue.setText(total);
        } catch (Exception e) {
            Logger.exception(e);
            tvTotalValue.setText(total);
        }
        try {
            int mPointNum = total.indexOf(".");
            if (mPointNum != -1) {
                SpannableString mSpannableString = new SpannableString(tvTotalValue.getText().toString());
                mSpannableString.setSpan(new RelativeSizeSpan(0.83f), mPointNum, total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTotalValue.setText(mSpannableString);
            }
        } catch (Exception e) {
        }
    }
}
