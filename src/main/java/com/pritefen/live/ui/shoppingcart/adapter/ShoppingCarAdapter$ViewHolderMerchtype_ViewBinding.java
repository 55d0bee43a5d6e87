/*
 * Connects a ShoppingCarAdapter.ViewHolderMerchtype to the views of an item row. The constructor
 * stores the holder, then looks up each required view in source by resource id and assigns it to
 * the matching holder field. unbind sets every one of those fields back to null. Binding must come
 * before any use of the holder's views, and unbind may run only once per binding object because a
 * second call throws.
 */
package com.pritefen.live.ui.shoppingcart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.ui.shoppingcart.ShoppingCarCountDownView;
import com.pritefen.live.view.GiftView;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

public class ShoppingCarAdapter$ViewHolderMerchtype_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null on unbind, and that null is how a repeated unbind is
   * detected.
   */
  private ShoppingCarAdapter.ViewHolderMerchtype target;

  public ShoppingCarAdapter$ViewHolderMerchtype_ViewBinding(
      ShoppingCarAdapter.ViewHolderMerchtype target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with the id or if the view is of another
    // class, and the message names the field. A layout change that drops or retypes a view
    // therefore fails here, at bind time, rather than later inside the adapter.
    target.ivSelectStatus = Utils.findRequiredViewAsType(source, R.id.ivSelectStatus, "field 'ivSelectStatus'", ImageView.class);
    target.tvPrepare = Utils.findRequiredViewAsType(source, R.id.tvPrepare, "field 'tvPrepare'", TextView.class);
    target.ivMerchandise = Utils.findRequiredViewAsType(source, R.id.ivMerchandise, "field 'ivMerchandise'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.rldata = Utils.findRequiredViewAsType(source, R.id.rldata, "field 'rldata'", RelativeLayout.class);
    target.ivsubtraction = Utils.findRequiredViewAsType(source, R.id.ivsubtraction, "field 'ivsubtraction'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.ivadd = Utils.findRequiredViewAsType(source, R.id.ivadd, "field 'ivadd'", ImageView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.ivTime, "field 'ivTime'", ImageView.class);
    // The resource id countDownView differs from the field name carCountDownView. The message
    // string uses the field name, so an error reports carCountDownView.
    target.carCountDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'carCountDownView'", ShoppingCarCountDownView.class);
    // The layout id is rlmerPromotion, with a lowercase m, while the holder field is
    // rlMerPromotion.
    target.rlMerPromotion = Utils.findRequiredViewAsType(source, R.id.rlmerPromotion, "field 'rlMerPromotion'", RelativeLayout.class);
    target.ivBuy = Utils.findRequiredViewAsType(source, R.id.ivBuy, "field 'ivBuy'", ImageView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rlBuy, "field 'rlBuy'", RelativeLayout.class);
    target.llPromotion = Utils.findRequiredViewAsType(source, R.id.llPromotion, "field 'llPromotion'", LinearLayout.class);
    target.rlInvalid = Utils.findRequiredViewAsType(source, R.id.rlInvalid, "field 'rlInvalid'", RelativeLayout.class);
    target.tvMerStatus = Utils.findRequiredViewAsType(source, R.id.tvMerStatus, "field 'tvMerStatus'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
    target.rlSelectStatus = Utils.findRequiredViewAsType(source, R.id.rlSelectStatus, "field 'rlSelectStatus'", RelativeLayout.class);
    target.rlsubtraction = Utils.findRequiredViewAsType(source, R.id.rlsubtraction, "field 'rlsubtraction'", RelativeLayout.class);
    target.rladd = Utils.findRequiredViewAsType(source, R.id.rladd, "field 'rladd'", RelativeLayout.class);
    target.tvUnitsPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitsPrice, "field 'tvUnitsPrice'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tvSelectNum, "field 'tvSelectNum'", TextView.class);
    target.rlSelectBox = Utils.findRequiredViewAsType(source, R.id.rlSelectBox, "field 'rlSelectBox'", RelativeLayout.class);
    // The id tvTag names a TagFlowLayout here, not a TextView, and it is stored in tagView.
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tagView'", TagFlowLayout.class);
    target.tvoriginalprice = Utils.findRequiredViewAsType(source, R.id.tvoriginalprice, "field 'tvoriginalprice'", TextView.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rlTips, "field 'rlTips'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.llPrices = Utils.findRequiredViewAsType(source, R.id.llPrices, "field 'llPrices'", LinearLayout.class);
    // The layout id is giftview, all lowercase, while the field is giftView.
    target.giftView = Utils.findRequiredViewAsType(source, R.id.giftview, "field 'giftView'", GiftView.class);
    target.tv_preheat = Utils.findRequiredViewAsType(source, R.id.tv_preheat, "field 'tv_preheat'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before any holder field is touched.
    // A second unbind therefore throws IllegalStateException instead of clearing the holder again.
    ShoppingCarAdapter.ViewHolderMerchtype target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the holder with no reference to the row's views. It has to cover
    // exactly the same fields the constructor assigned.
    target.ivSelectStatus = null;
    target.tvPrepare = null;
    target.ivMerchandise = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.rldata = null;
    target.ivsubtraction = null;
    target.tvCount = null;
    target.ivadd = null;
    target.llEdit = null;
    target.ivTime = null;
    target.carCountDownView = null;
    target.rlMerPromotion = null;
    target.ivBuy = null;
    target.tvBuy = null;
    target.rlBuy = null;
    target.llPromotion = null;
    target.rlInvalid = null;
    target.tvMerStatus = null;
    target.tvUnitPrice = null;
    target.tvSpecification = null;
    target.rlSelectStatus = null;
    target.rlsubtraction = null;
    target.rladd = null;
    target.tvUnitsPrice = null;
    target.rlLayout = null;
    target.llSelect = null;
    target.tvSelectNum = null;
    target.rlSelectBox = null;
    target.tagView = null;
    target.tvoriginalprice = null;
    target.rlTips = null;
    target.tvTips = null;
    target.llPrices = null;
    target.giftView = null;
    target.tv_preheat = null;
  }
}
