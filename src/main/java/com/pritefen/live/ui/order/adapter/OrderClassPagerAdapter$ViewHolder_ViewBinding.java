/*
 * Binds the PackagesView with id packages from an inflated item view into an
 * OrderClassPagerAdapter.ViewHolder's packages field, and clears that field again when unbind is
 * called.
 */
package com.pritefen.live.ui.order.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.PackagesView;

public class OrderClassPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderClassPagerAdapter.ViewHolder target;

  public OrderClassPagerAdapter$ViewHolder_ViewBinding(OrderClassPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.packages = Utils.findRequiredViewAsType(source, R.id.packages, "field 'packages'", PackagesView.class);
  }

  @Override
  public void unbind() {
    OrderClassPagerAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packages = null;
  }
}
