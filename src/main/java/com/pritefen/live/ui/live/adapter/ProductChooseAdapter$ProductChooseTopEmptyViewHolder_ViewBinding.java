/*
 * Binds the new-user empty header holder to its layout. The constructor stores the required view
 * in tvStroll, and fails if it is missing or not a TextView. unbind releases it once.
 */
package com.pritefen.live.ui.live.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ProductChooseAdapter$ProductChooseTopEmptyViewHolder_ViewBinding implements Unbinder {
  private ProductChooseAdapter.ProductChooseTopEmptyViewHolder target;

  @UiThread
  public ProductChooseAdapter$ProductChooseTopEmptyViewHolder_ViewBinding(
      ProductChooseAdapter.ProductChooseTopEmptyViewHolder target, View source) {
    this.target = target;

    target.tvStroll = Utils.findRequiredViewAsType(source, R.id.item_product_choose_new_user_top_empty_stroll, "field 'tvStroll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductChooseAdapter.ProductChooseTopEmptyViewHolder target = this.target;
    // Clearing target right after this check makes any repeated unbind throw instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStroll = null;
  }
}
