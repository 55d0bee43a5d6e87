/*
 * Shows a bottom dialog that breaks down a cart's prices: a grouped item list, a summed total,
 * promotion and new-customer amounts, a super VIP amount and a final total. The amounts arrive as
 * strings and are added and compared through BigDecimalUtils. ShoppingCarEngine.getTotalPromotions
 * derives the final figures. Callers use dialogShow, which shows the dialog, sizes the window and
 * then fills the views. The embedded submit view either just dismisses, or forwards to the
 * caller's ShoppingCarCallback and then dismisses.
 */
package com.pritefen.live.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.engine.ShoppingCarEngine;
import com.pritefen.live.protocol.entity.GroupingEntity;
import com.pritefen.live.ui.shoppingcart.adapter.ShoppingCarGroupingAdapter;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyListView;
import com.pritefen.live.view.ShoppingCarSubmitShowView;
import com.pritefen.live.view.ShoppingCarSubmitView;

import java.util.List;

public class ShoppingCarTotalDetailDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.ivClose)
    RelativeLayout ivClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvPromotion)
    TextView tvPromotion;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.tvSupreViewVip)
    TextView tvSupreViewVip;
    @BindView(R.id.tvfinalTotal)
    TextView tvfinalTotal;
    @BindView(R.id.shoppingcarSubmitview)
    ShoppingCarSubmitShowView shoppingcarSubmitview;
    @BindView(R.id.rl_new_view)
    RelativeLayout rlNewView;
    @BindView(R.id.rl_promotion_view)
    RelativeLayout rlPromotionView;
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.tvTotalTips)
    TextView tvTotalTips;
    @BindView(R.id.tvPromotionTips)
    TextView tvPromotionTips;
    @BindView(R.id.tvNewTips)
    TextView tvNewTips;
    @BindView(R.id.tvSupreViewVipTips)
    TextView tvSupreViewVipTips;
    @BindView(R.id.tvfinalTotalTips)
    TextView tvfinalTotalTips;
    private OnDialogViewClickListener onDialogViewClickListener;
    /**
     * Set by dialogShow and called from the submit view's operation callback.
     */
    ShoppingCarSubmitView.ShoppingCarCallback mShoppingCarCallback;
    private ShoppingCarGroupingAdapter mAdapter;
    private List<GroupingEntity> groupingEntities;
    private int mNum;
    /**
     * Assigned only by the public constructor, after the private one returns. It is passed to the
     * grouping adapter.
     */
    private Activity context;


    public ShoppingCarTotalDetailDialog(Activity context) {
        this(context, R.style.CustomDialogStyle);
        this.context = context;
    }

    private ShoppingCarTotalDetailDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shoppingcar_total_detail);
        ButterKnife.bind(this);
    }


    /**
     * show() has to come before the fill method, because the first show() triggers onCreate, where
     * ButterKnife binds the fields that fill method writes to.
     */
    public void dialogShow(String priceTotal, String promotionPrice, String newPrice, String superViewVipPrice, String totalMoney, String deliveryPriceStr,boolean isSelectedGoods, ShoppingCarSubmitView.ShoppingCarCallback mShoppingCarCallback, int num, List<GroupingEntity> groupingEntities) {
        this.mShoppingCarCallback = mShoppingCarCallback;
        show();
        setDialogWindowAttr();
        show(priceTotal, promotionPrice, newPrice, superViewVipPrice, totalMoney,deliveryPriceStr,isSelectedGoods, num, groupingEntities);
    }

    /**
     * When BigDecimalUtils.compareTo gives 1 against "0.0", for example for "5.00", the
     * price_unit_sub format is used. Any other result, such as for "0" or "-2", uses price_unit.
     */
    public String setPriceFormat(String price) {
        String priceShow = "";
        if (BigDecimalUtils.compareTo(price, "0.0") == 1) {
            priceShow = YHDXUtils.getFormatResString(R.string.price_unit_sub, price);
        } else {
            priceShow = YHDXUtils.getFormatResString(R.string.price_unit, price);
        }
        return priceShow;
    }

    public void show(String priceTotal, String promotionPrice, String newPrice, String superViewVipPrice, String totalMoney, String deliveryPriceStr, boolean isSelectedGoods, int num, List<GroupingEntity> groupingEntities) {
        // The tip is hidden when deliveryPriceStr equals that resource string. INVISIBLE keeps the
        // tip's space in the layout, unlike GONE.
        if(TextUtils.equals(YHDXUtils.getResString(R.string.shoppingcar_address_expressfee_yesasd),deliveryPriceStr)){
            tvTips.setVisibility(View.INVISIBLE);
        }else{
            tvTips.setVisibility(View.VISIBLE);
        }
        this.groupingEntities = groupingEntities;
        // A new adapter is built on every call, so the list always shows the groupingEntities
        // passed in this time.
        mAdapter = new ShoppingCarGroupingAdapter(context, this.groupingEntities);
        listview.setAdapter(mAdapter);
        // Adds the four amounts one after another. For example, "100" + "10" + "5" + "0" gives
        // "115", which is shown with price_unit.
        String totoPrice = BigDecimalUtils.add(priceTotal, promotionPrice);
        totoPrice = BigDecimalUtils.add(totoPrice, newPrice);
        totoPrice = BigDecimalUtils.add(totoPrice, superViewVipPrice);
        tvTotal.setText(YHDXUtils.getFormatResString(R.string.price_unit, totoPrice));
        /**
         *   促销优惠价
         */
        tvPromotion.setText(setPriceFormat(promotionPrice));
        tvNew.setText(setPriceFormat(newPrice));

        // Computed with the false flag from priceTotal. The same string is later passed to the
        // submit view.
        String promotionsPrice = ShoppingCarEngine.getInstante().getTotalPromotions(groupingEntities, priceTotal,false);
        tvfinalTotal.setText(YHDXUtils.getFormatResString(R.string.price_unit, promotionsPrice));
        String text=tvfinalTotal.getText().toString();
        SpannableString spannableString=new SpannableString(text);
        // Only the first character (span 0 to 1) is drawn at 66% size. The formatted text must be
        // non-empty, or setSpan throws.
        spannableString.setSpan(new RelativeSizeSpan(0.66f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvfinalTotal.setText(spannableString);
        // The super VIP row and its label appear only when BusinessUtils.isSuperVip() is true;
        // otherwise both are removed from the layout with GONE.
        if (BusinessUtils.isSuperVip()) {
            tvSupreViewVipTips.setVisibility(View.VISIBLE);
            tvSupreViewVip.setVisibility(View.VISIBLE);
            tvSupreViewVip.setText(setPriceFormat(superViewVipPrice));
        } else {
            tvSupreViewVipTips.setVisibility(View.GONE);
            tvSupreViewVip.setVisibility(View.GONE);
        }
        shoppingcarSubmitview.setShoppingCarCallback(new ShoppingCarSubmitShowView.ShoppingCarCallback() {
            @Override
            public void select() {
                dismiss();
            }

            @Override
            public void operation() {
                // The null check matters when this method runs without dialogShow, or when
                // dialogShow was given a null callback.
                if (mShoppingCarCallback != null) {
                    mShoppingCarCallback.operation();
                }
                dismiss();
            }
        });

        // The status is set before showUI. The second total is computed from totalMoney with the
        // true flag.
        shoppingcarSubmitview.setStatus(0);
        shoppingcarSubmitview.showUI(deliveryPriceStr, promotionsPrice,   ShoppingCarEngine.getInstante().getTotalPromotions(groupingEntities, totalMoney,true), isSelectedGoods,num);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setRlNewViewStatus(newPrice);
        setRlPromotionViewStatus(promotionPrice);
    }

    private void setRlNewViewStatus(String newPrice) {
        // The row is hidden when the amount compares 0 or -1 against "0.0". For example, "0.00"
        // and "-1" hide it, while "3.5" shows it.
        if (BigDecimalUtils.compareTo(newPrice, "0.0") == 0 || BigDecimalUtils.compareTo(newPrice, "0.0") == -1) {
            rlNewView.setVisibility(View.GONE);
        } else {
            rlNewView.setVisibility(View.VISIBLE);
        }
    }

    private void setRlPromotionViewStatus(String promotionPrice) {
        // Same rule as the new-customer row: the promotion row is shown only for an amount that
        // compares above "0.0".
        if (BigDecimalUtils.compareTo(promotionPrice, "0.0") == 0 || BigDecimalUtils.compareTo(promotionPrice, "0.0") == -1) {
            rlPromotionView.setVisibility(View.GONE);
        } else {
            rlPromotionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the full screen width in pixels and a height of 384 dp, keeps the window at the bottom,
     * and lets a touch outside close the dialog.
     */
    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = DisplayMetricsUtils.getWidthPixels();
        attr.height = DisplayMetricsUtils.dip2px(384);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(attr);
    }

    @Override
    public void onClick(View v) {
    }

    public void setOnDialogViewClickListener(OnDialogViewClickListener onDialogViewClickListener) {
        this.onDialogViewClickListener = onDialogViewClickListener;
    }

    public void refreshCalculateStatus(int isSelectedGoods) {
    }

    /**
     * Listener type accepted by setOnDialogViewClickListener; it receives the clicked view.
     */
    public interface OnDialogViewClickListener {
        void onDialogViewClick(View v);
    }
}
