/*
 * Binds the single image view of an OrderToShareAdapter row holder by id, and nulls it on unbind;
 * a second unbind call throws IllegalStateException.
 */
package com.pritefen.live.ui.product.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class OrderToShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderToShareAdapter.ViewHolder target;

  public OrderToShareAdapter$ViewHolder_ViewBinding(OrderToShareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemProductImage = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'itemProductImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    OrderToShareAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProductImage = null;
  }
}
