/*
 * Fills the single image field of ShopDetailImageAdapter's holder from its item view, and nulls it
 * on unbind.
 */
package com.pritefen.live.ui.wallet.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ShopDetailImageAdapter$ShopViewHolder_ViewBinding implements Unbinder {
  private ShopDetailImageAdapter.ShopViewHolder target;

  public ShopDetailImageAdapter$ShopViewHolder_ViewBinding(ShopDetailImageAdapter.ShopViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if the item layout has no view with this id, or if that view is
    // not a SimpleDraweeView.
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ShopDetailImageAdapter.ShopViewHolder target = this.target;
    // A second unbind() on the same binding throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopImg = null;
  }
}
