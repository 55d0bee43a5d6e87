/*
 * Wires each widget field of an OrderDetailView to the view with the matching resource id inside a
 * source view, and clears those same fields on unbind. The constructor looks up every view once,
 * in field order, through ButterKnife's Utils helpers. The typed lookups cast to the declared
 * class, while three line-like fields are fetched as plain View. The only state kept is the
 * target, and unbind may run just once after construction, since a second call finds the target
 * already cleared and throws.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

/**
 * Holds no views itself; every bound reference lives on the target, so this object only remembers
 * which target to clear later.
 */
public class OrderDetailView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private OrderDetailView target;

    /**
     * Uses the target as its own root, so every id below must be found inside the target's own
     * view tree.
     */
    public OrderDetailView_ViewBinding(OrderDetailView target) {
        this(target, target);
    }

    /**
     * Each lookup throws IllegalStateException naming the field when the id is missing from source
     * or the view has another class. A layout lacking any one of these ids therefore fails the
     * whole binding rather than leaving one field null. The quoted string in each call only feeds
     * that error message.
     */
    public OrderDetailView_ViewBinding(OrderDetailView target, View source) {
        this.target = target;

        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tvPriceValue, "field 'tvPriceValue'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
        target.tvFreightType = Utils.findRequiredViewAsType(source, R.id.tvFreightType, "field 'tvFreightType'", TextView.class);
        target.tvFreightValue = Utils.findRequiredViewAsType(source, R.id.tvFreightValue, "field 'tvFreightValue'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        target.tvDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'tvDiscountValue'", TextView.class);
        target.tvGiftCard = Utils.findRequiredViewAsType(source, R.id.tvGiftCard, "field 'tvGiftCard'", TextView.class);
        target.tvgiftCardValue = Utils.findRequiredViewAsType(source, R.id.tvgiftCardValue, "field 'tvgiftCardValue'", TextView.class);
        target.tvGold = Utils.findRequiredViewAsType(source, R.id.tvGold, "field 'tvGold'", TextView.class);
        target.tvGoldValue = Utils.findRequiredViewAsType(source, R.id.tvGoldValue, "field 'tvGoldValue'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tvTotalValue, "field 'tvTotalValue'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
        target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tvOrderPay, "field 'tvOrderPay'", TextView.class);
        // No type is requested here, so mlineStatus receives the view as a plain View, whatever
        // widget the layout uses for it.
        target.mlineStatus = Utils.findRequiredView(source, R.id.lineStatus, "field 'mlineStatus'");
        target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rlStatus, "field 'rlStatus'", RelativeLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btnStatus, "field 'btnStatus'", TextView.class);
        target.tvTotalUnit = Utils.findRequiredViewAsType(source, R.id.tvTotalUnit, "field 'tvTotalUnit'", TextView.class);
        target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tvPromotionPrice, "field 'tvPromotionPrice'", TextView.class);
        target.rlPromotion = Utils.findRequiredViewAsType(source, R.id.rlPromotion, "field 'rlPromotion'", RelativeLayout.class);
        target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tvPromotion, "field 'tvPromotion'", TextView.class);
        target.tvPromotionValue = Utils.findRequiredViewAsType(source, R.id.tvPromotionValue, "field 'tvPromotionValue'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
        target.tvNewValue = Utils.findRequiredViewAsType(source, R.id.tvNewValue, "field 'tvNewValue'", TextView.class);
        target.tvSupreVip = Utils.findRequiredViewAsType(source, R.id.tvSupreVip, "field 'tvSupreVip'", TextView.class);
        target.tvSupreVipValue = Utils.findRequiredViewAsType(source, R.id.tvSupreVipValue, "field 'tvSupreVipValue'", TextView.class);
        // The field name and the id differ here (mOrderNumCopy against tvOrderNumCopy), so
        // searching the layout for the field's name will not find this view.
        target.mOrderNumCopy = Utils.findRequiredViewAsType(source, R.id.tvOrderNumCopy, "field 'mOrderNumCopy'", TextView.class);
        target.mDiscountAmountLayout = Utils.findRequiredViewAsType(source, R.id.discountAmountLayout, "field 'mDiscountAmountLayout'", ConstraintLayout.class);
        target.mDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tvDiscountAmount, "field 'mDiscountAmount'", TextView.class);
        // Another untyped lookup, like lineStatus above and balancePayLine below, so the field
        // only needs the View type.
        target.mDiscountAmountTopLine = Utils.findRequiredView(source, R.id.discountAmountTopLine, "field 'mDiscountAmountTopLine'");
        target.mTaxes = Utils.findRequiredViewAsType(source, R.id.tvTaxes, "field 'mTaxes'", TextView.class);
        target.mTaxesValue = Utils.findRequiredViewAsType(source, R.id.tvTaxesValue, "field 'mTaxesValue'", TextView.class);
        target.mBalancePayLayout = Utils.findRequiredViewAsType(source, R.id.balancePayLayout, "field 'mBalancePayLayout'", ConstraintLayout.class);
        target.mBalancePayValue = Utils.findRequiredViewAsType(source, R.id.tvBalancePayValue, "field 'mBalancePayValue'", TextView.class);
        target.mBalancePayLine = Utils.findRequiredView(source, R.id.balancePayLine, "field 'mBalancePayLine'");
        target.tvFullRefund = Utils.findRequiredViewAsType(source, R.id.tvFullRefund, "field 'tvFullRefund'", TextView.class);
        target.tvFullRefundValue = Utils.findRequiredViewAsType(source, R.id.tvFullRefundValue, "field 'tvFullRefundValue'", TextView.class);
    }

    /**
     * Reads and clears this.target first, so a repeated call throws instead of running again. Only
     * after that are the target's fields released, which lets the views be collected while the
     * target object itself lives on.
     */
    @Override
    public void unbind() {
        OrderDetailView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing follows the constructor's order. A field added to the constructor needs a
        // matching null here, or it keeps its view reachable after unbind.
        target.tvPrice = null;
        target.tvPriceValue = null;
        target.tvFreight = null;
        target.tvFreightType = null;
        target.tvFreightValue = null;
        target.tvDiscount = null;
        target.tvDiscountValue = null;
        target.tvGiftCard = null;
        target.tvgiftCardValue = null;
        target.tvGold = null;
        target.tvGoldValue = null;
        target.tvTotal = null;
        target.tvTotalValue = null;
        target.tvOrderNumber = null;
        target.tvOrderTime = null;
        target.tvOrderPay = null;
        target.mlineStatus = null;
        target.rlStatus = null;
        target.tvStatus = null;
        target.btnStatus = null;
        target.tvTotalUnit = null;
        target.tvPromotionPrice = null;
        target.rlPromotion = null;
        target.tvPromotion = null;
        target.tvPromotionValue = null;
        target.tvNew = null;
        target.tvNewValue = null;
        target.tvSupreVip = null;
        target.tvSupreVipValue = null;
        target.mOrderNumCopy = null;
        target.mDiscountAmountLayout = null;
        target.mDiscountAmount = null;
        target.mDiscountAmountTopLine = null;
        target.mTaxes = null;
        target.mTaxesValue = null;
        target.mBalancePayLayout = null;
        target.mBalancePayValue = null;
        target.mBalancePayLine = null;
        target.tvFullRefund = null;
        target.tvFullRefundValue = null;
    }
}
