/*
 * Sets the ViewHolder's single image field from the item view by resource id, throwing if it is
 * missing or not of that view class. Unbind clears the field and works only once before throwing.
 */
package com.pritefen.live.ui.evaluate.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class OrderShareImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderShareImageAdapter.ViewHolder target;

  public OrderShareImageAdapter$ViewHolder_ViewBinding(OrderShareImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'mImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    OrderShareImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
