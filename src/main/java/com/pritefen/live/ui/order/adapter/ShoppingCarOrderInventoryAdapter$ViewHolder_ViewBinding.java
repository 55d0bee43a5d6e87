/*
 * Binds the inventoryView of a ShoppingCarOrderInventoryAdapter.ViewHolder from a row view and
 * nulls it on unbind. The row must contain R.id.inventoryView as a ShoppingCarInventoryView, or
 * the constructor throws. Calling unbind a second time throws IllegalStateException.
 */
package com.pritefen.live.ui.order.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.ShoppingCarInventoryView;

public class ShoppingCarOrderInventoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarOrderInventoryAdapter.ViewHolder target;

  public ShoppingCarOrderInventoryAdapter$ViewHolder_ViewBinding(ShoppingCarOrderInventoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.inventoryView = Utils.findRequiredViewAsType(source, R.id.inventoryView, "field 'inventoryView'", ShoppingCarInventoryView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarOrderInventoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inventoryView = null;
  }
}
