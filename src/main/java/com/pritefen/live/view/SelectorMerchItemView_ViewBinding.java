/*
 * Binds the two text views of SelectorMerchItemView for ButterKnife. Each view is looked up by id,
 * and a missing id throws. unbind nulls both fields, and a repeated unbind call throws.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class SelectorMerchItemView_ViewBinding implements Unbinder {
  private SelectorMerchItemView target;

  @UiThread
  public SelectorMerchItemView_ViewBinding(SelectorMerchItemView target) {
    // Uses the item view itself as the lookup root.
    this(target, target);
  }

  @UiThread
  public SelectorMerchItemView_ViewBinding(SelectorMerchItemView target, View source) {
    this.target = target;

    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemQuantity = Utils.findRequiredViewAsType(source, R.id.tv_item_quantity, "field 'tvItemQuantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorMerchItemView target = this.target;
    // Clearing the target below is what makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.tvItemQuantity = null;
  }
}
