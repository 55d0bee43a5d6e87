/*
 * Binds the old-user header holder to its layout. The constructor looks up the required view by ID
 * and stores it in tvNumber, and fails if that view is missing or has the wrong type. unbind nulls
 * the field once.
 */
package com.pritefen.live.ui.live.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ProductChooseAdapter$ProductChooseOldTopViewHolder_ViewBinding implements Unbinder {
  private ProductChooseAdapter.ProductChooseOldTopViewHolder target;

  @UiThread
  public ProductChooseAdapter$ProductChooseOldTopViewHolder_ViewBinding(
      ProductChooseAdapter.ProductChooseOldTopViewHolder target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.item_product_old_user_top_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductChooseAdapter.ProductChooseOldTopViewHolder target = this.target;
    // Because target is cleared first, a second unbind call fails here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
  }
}
