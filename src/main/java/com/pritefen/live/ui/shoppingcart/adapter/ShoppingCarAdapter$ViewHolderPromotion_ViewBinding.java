/*
 * Binds the single PromotionCarView of a promotion row into ShoppingCarAdapter.ViewHolderPromotion
 * by resource id, and unbind nulls it again. A second unbind throws IllegalStateException.
 */
package com.pritefen.live.ui.shoppingcart.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.PromotionCarView;

public class ShoppingCarAdapter$ViewHolderPromotion_ViewBinding implements Unbinder {
  private ShoppingCarAdapter.ViewHolderPromotion target;

  public ShoppingCarAdapter$ViewHolderPromotion_ViewBinding(
      ShoppingCarAdapter.ViewHolderPromotion target, View source) {
    this.target = target;

    // The layout id is promotion, while the holder field is promotionCarView.
    target.promotionCarView = Utils.findRequiredViewAsType(source, R.id.promotion, "field 'promotionCarView'", PromotionCarView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarAdapter.ViewHolderPromotion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionCarView = null;
  }
}
