/*
 * Wires each widget field of a ViewOrderAffrimBar to a view found by id beneath a source view, and
 * clears those fields again in unbind. The constructor looks every id up once and fails at once if
 * one is absent or has the wrong class, so the layout and the field list must stay in step. unbind
 * drops every reference, and the same instance cannot be unbound twice. Adding a field to the bar
 * means adding both a lookup here and a matching null assignment in unbind.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

/**
 * ButterKnife locates this class by the target's class name plus the _ViewBinding suffix. It keeps
 * the bar it filled in, so unbind can reach the same object later.
 */
public class ViewOrderAffrimBar_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private ViewOrderAffrimBar target;

  /**
   * Uses the bar itself as the search root, which the call to the two-argument constructor allows
   * because the bar is a View; every id below must then be found inside the bar.
   */
  public ViewOrderAffrimBar_ViewBinding(ViewOrderAffrimBar target) {
    this(target, target);
  }

  /**
   * findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
   * missing under source, and also when the found view is not of the given class. A layout edit
   * that removes or retypes a view therefore fails here, not later as a NullPointerException.
   */
  public ViewOrderAffrimBar_ViewBinding(ViewOrderAffrimBar target, View source) {
    this.target = target;

    // Price and freight rows, each with a label TextView and a value TextView.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvFregihtType = Utils.findRequiredViewAsType(source, R.id.tvFregihtType, "field 'tvFregihtType'", TextView.class);
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tvPriceValue, "field 'tvPriceValue'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tvFregihtValue = Utils.findRequiredViewAsType(source, R.id.tvFregihtValue, "field 'tvFregihtValue'", TextView.class);
    // The divider lines use findRequiredView with no class check, so any View type satisfies them;
    // they only need to exist.
    target.lineTop = Utils.findRequiredView(source, R.id.lineTop, "field 'lineTop'");
    // Coupon row: icon, label, count, amount and arrow, plus the RelativeLayout that holds them.
    target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.ivDiscount, "field 'ivDiscount'", ImageView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvDiscountCount = Utils.findRequiredViewAsType(source, R.id.tvDiscountCount, "field 'tvDiscountCount'", TextView.class);
    target.tvDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'tvDiscountValue'", TextView.class);
    target.ivDiscountArrow = Utils.findRequiredViewAsType(source, R.id.ivDiscountArrow, "field 'ivDiscountArrow'", ImageView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rlDiscount, "field 'rlDiscount'", RelativeLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // The gift card row mirrors the coupon row; its ids use mixed lower-case spellings such as
    // tvgiftCardValue, which must match the layout exactly.
    target.ivGiftCard = Utils.findRequiredViewAsType(source, R.id.ivGiftCard, "field 'ivGiftCard'", ImageView.class);
    target.tvGiftCard = Utils.findRequiredViewAsType(source, R.id.tvGiftCard, "field 'tvGiftCard'", TextView.class);
    target.tvGiftCardCount = Utils.findRequiredViewAsType(source, R.id.tvGiftCardCount, "field 'tvGiftCardCount'", TextView.class);
    target.tvgiftCardValue = Utils.findRequiredViewAsType(source, R.id.tvgiftCardValue, "field 'tvgiftCardValue'", TextView.class);
    target.ivgifcCardArrow = Utils.findRequiredViewAsType(source, R.id.ivgifcCardArrow, "field 'ivgifcCardArrow'", ImageView.class);
    target.rlGiftCard = Utils.findRequiredViewAsType(source, R.id.rlGiftCard, "field 'rlGiftCard'", RelativeLayout.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    // Gold counter row: minus and plus icons, an EditText for the amount and the LinearLayout
    // around them. The minus and plus RelativeLayouts are bound separately further down.
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tvGold, "field 'tvGold'", TextView.class);
    target.ivGold = Utils.findRequiredViewAsType(source, R.id.ivGold, "field 'ivGold'", ImageView.class);
    target.tvGoldValue = Utils.findRequiredViewAsType(source, R.id.tvGoldValue, "field 'tvGoldValue'", TextView.class);
    target.ivSubtraction = Utils.findRequiredViewAsType(source, R.id.ivSubtraction, "field 'ivSubtraction'", ImageView.class);
    target.edGold = Utils.findRequiredViewAsType(source, R.id.edGold, "field 'edGold'", EditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.llGoldCount = Utils.findRequiredViewAsType(source, R.id.llGoldCount, "field 'llGoldCount'", LinearLayout.class);
    // Total label and value; the unit text for the total is bound separately further down.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tvTotalValue, "field 'tvTotalValue'", TextView.class);
    target.tvGoldTips = Utils.findRequiredViewAsType(source, R.id.tvGoldTips, "field 'tvGoldTips'", TextView.class);
    target.rlSubtraction = Utils.findRequiredViewAsType(source, R.id.rlSubtraction, "field 'rlSubtraction'", RelativeLayout.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rlAdd, "field 'rlAdd'", RelativeLayout.class);
    target.tvFregihtTips = Utils.findRequiredViewAsType(source, R.id.tvFregihtTips, "field 'tvFregihtTips'", TextView.class);
    // Promotion, new-user and super VIP rows, each a label and a value.
    target.rlPromotion = Utils.findRequiredViewAsType(source, R.id.rlPromotion, "field 'rlPromotion'", RelativeLayout.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tvPromotion, "field 'tvPromotion'", TextView.class);
    target.tvPromotionValue = Utils.findRequiredViewAsType(source, R.id.tvPromotionValue, "field 'tvPromotionValue'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.tvNewValue = Utils.findRequiredViewAsType(source, R.id.tvNewValue, "field 'tvNewValue'", TextView.class);
    target.tvSupreVip = Utils.findRequiredViewAsType(source, R.id.tvSupreVip, "field 'tvSupreVip'", TextView.class);
    target.tvSupreVipValue = Utils.findRequiredViewAsType(source, R.id.tvSupreVipValue, "field 'tvSupreVipValue'", TextView.class);
    // From here most ids are snake_case, and several reuse a word from an earlier camelCase id,
    // such as tv_discount beside tvDiscount. These are distinct resources, bound to separate
    // fields with a Below suffix.
    target.rlPriceView = Utils.findRequiredViewAsType(source, R.id.rl_price_view, "field 'rlPriceView'", RelativeLayout.class);
    target.rlSuperView = Utils.findRequiredViewAsType(source, R.id.rl_super_view, "field 'rlSuperView'", RelativeLayout.class);
    target.rlNewView = Utils.findRequiredViewAsType(source, R.id.rl_new_view, "field 'rlNewView'", RelativeLayout.class);
    target.tvDiscountBelow = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscountBelow'", TextView.class);
    target.tvDiscountValueBelow = Utils.findRequiredViewAsType(source, R.id.tv_discount_value, "field 'tvDiscountValueBelow'", TextView.class);
    target.rlDiscountView = Utils.findRequiredViewAsType(source, R.id.rl_discount_view, "field 'rlDiscountView'", RelativeLayout.class);
    target.tvGoldBelow = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGoldBelow'", TextView.class);
    target.tvGoldValueBelow = Utils.findRequiredViewAsType(source, R.id.tv_gold_value, "field 'tvGoldValueBelow'", TextView.class);
    target.rlGoldView = Utils.findRequiredViewAsType(source, R.id.rl_gold_view, "field 'rlGoldView'", RelativeLayout.class);
    target.tvSaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_save_money, "field 'tvSaveMoney'", TextView.class);
    target.tvSaveMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_save_money_value, "field 'tvSaveMoneyValue'", TextView.class);
    target.rlSaveMoneyView = Utils.findRequiredViewAsType(source, R.id.rl_save_money_view, "field 'rlSaveMoneyView'", RelativeLayout.class);
    target.rlFreightView = Utils.findRequiredViewAsType(source, R.id.rl_freight_view, "field 'rlFreightView'", RelativeLayout.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
    target.tvTaxValue = Utils.findRequiredViewAsType(source, R.id.tv_tax_value, "field 'tvTaxValue'", TextView.class);
    target.rlTaxView = Utils.findRequiredViewAsType(source, R.id.rl_tax_view, "field 'rlTaxView'", RelativeLayout.class);
    target.tvTotalUnit = Utils.findRequiredViewAsType(source, R.id.tvTotalUnit, "field 'tvTotalUnit'", TextView.class);
    target.ivDiscountIcon = Utils.findRequiredViewAsType(source, R.id.iv_discount_icon, "field 'ivDiscountIcon'", ImageView.class);
    target.llDiscountView = Utils.findRequiredViewAsType(source, R.id.ll_discount_view, "field 'llDiscountView'", LinearLayout.class);
    target.tvGiftcard = Utils.findRequiredViewAsType(source, R.id.tv_giftcard, "field 'tvGiftcard'", TextView.class);
    target.tvGiftcardBelowValue = Utils.findRequiredViewAsType(source, R.id.tv_giftcard_value, "field 'tvGiftcardBelowValue'", TextView.class);
    target.rlGiftcardView = Utils.findRequiredViewAsType(source, R.id.rl_giftcard_view, "field 'rlGiftcardView'", RelativeLayout.class);
    // The embedded gold bar is bound as its own custom class, so the layout must declare that
    // exact type at this id or the class check throws.
    target.viewOrderGoldBar = Utils.findRequiredViewAsType(source, R.id.view_order_gold_bar, "field 'viewOrderGoldBar'", ViewOrderGoldBar.class);
    target.tvrlSatifyPromotion = Utils.findRequiredViewAsType(source, R.id.tvrlSatifyPromotion, "field 'tvrlSatifyPromotion'", TextView.class);
    target.tvrlSatifyPromotionValue = Utils.findRequiredViewAsType(source, R.id.tvrlSatifyPromotionValue, "field 'tvrlSatifyPromotionValue'", TextView.class);
    target.rlSatifyPromotion = Utils.findRequiredViewAsType(source, R.id.rlSatifyPromotion, "field 'rlSatifyPromotion'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target once so the rest of the method works on a local copy.
    ViewOrderAffrimBar target = this.target;
    // A second call finds target already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this instance counts as unbound from this point on.
    this.target = null;

    // Every field set in the constructor is released here, so the bar no longer holds the views. A
    // field added above but left out here would keep its view reachable after unbind.
    target.tvPrice = null;
    target.tvFregihtType = null;
    target.tvPriceValue = null;
    target.tvFreight = null;
    target.tvFregihtValue = null;
    target.lineTop = null;
    target.ivDiscount = null;
    target.tvDiscount = null;
    target.tvDiscountCount = null;
    target.tvDiscountValue = null;
    target.ivDiscountArrow = null;
    target.rlDiscount = null;
    target.line2 = null;
    target.ivGiftCard = null;
    target.tvGiftCard = null;
    target.tvGiftCardCount = null;
    target.tvgiftCardValue = null;
    target.ivgifcCardArrow = null;
    target.rlGiftCard = null;
    target.line3 = null;
    target.tvGold = null;
    target.ivGold = null;
    target.tvGoldValue = null;
    target.ivSubtraction = null;
    target.edGold = null;
    target.ivAdd = null;
    target.llGoldCount = null;
    target.tvTotal = null;
    target.tvTotalValue = null;
    target.tvGoldTips = null;
    target.rlSubtraction = null;
    target.rlAdd = null;
    target.tvFregihtTips = null;
    target.rlPromotion = null;
    target.tvPromotion = null;
    target.tvPromotionValue = null;
    target.tvNew = null;
    target.tvNewValue = null;
    target.tvSupreVip = null;
    target.tvSupreVipValue = null;
    target.rlPriceView = null;
    target.rlSuperView = null;
    target.rlNewView = null;
    target.tvDiscountBelow = null;
    target.tvDiscountValueBelow = null;
    target.rlDiscountView = null;
    target.tvGoldBelow = null;
    target.tvGoldValueBelow = null;
    target.rlGoldView = null;
    target.tvSaveMoney = null;
    target.tvSaveMoneyValue = null;
    target.rlSaveMoneyView = null;
    target.rlFreightView = null;
    target.tvTax = null;
    target.tvTaxValue = null;
    target.rlTaxView = null;
    target.tvTotalUnit = null;
    target.ivDiscountIcon = null;
    target.llDiscountView = null;
    target.tvGiftcard = null;
    target.tvGiftcardBelowValue = null;
    target.rlGiftcardView = null;
    target.viewOrderGoldBar = null;
    target.tvrlSatifyPromotion = null;
    target.tvrlSatifyPromotionValue = null;
    target.rlSatifyPromotion = null;
  }
}
