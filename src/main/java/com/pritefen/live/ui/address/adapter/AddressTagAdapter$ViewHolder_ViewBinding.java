/*
 * Binds the view holder's tag text field to the product_tag_tv view of one tag row, and clears
 * that field again on unbind.
 */
package com.pritefen.live.ui.address.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class AddressTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressTagAdapter.ViewHolder target;

  public AddressTagAdapter$ViewHolder_ViewBinding(AddressTagAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the row has no product_tag_tv view or if that view is not a TextView.
    target.mTagText = Utils.findRequiredViewAsType(source, R.id.product_tag_tv, "field 'mTagText'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressTagAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagText = null;
  }
}
