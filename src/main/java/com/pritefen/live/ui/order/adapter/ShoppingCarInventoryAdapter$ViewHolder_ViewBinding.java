/*
 * Binds the ivMerchandise image view of a ShoppingCarInventoryAdapter.ViewHolder from a row view
 * and releases it on unbind. Binding throws if the row lacks R.id.ivMerchandise as a
 * SimpleDraweeView. A second unbind throws IllegalStateException because the first clears target.
 */
package com.pritefen.live.ui.order.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ShoppingCarInventoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarInventoryAdapter.ViewHolder target;

  public ShoppingCarInventoryAdapter$ViewHolder_ViewBinding(ShoppingCarInventoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivMerchandise = Utils.findRequiredViewAsType(source, R.id.ivMerchandise, "field 'ivMerchandise'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarInventoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMerchandise = null;
  }
}
