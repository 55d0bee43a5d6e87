/*
 * Binds AddressEmptyView's single field rlLayout from a source view by id, and clears it again on
 * unbind.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class AddressEmptyView_ViewBinding implements Unbinder {
  private AddressEmptyView target;

  public AddressEmptyView_ViewBinding(AddressEmptyView target) {
    // The view itself is used as the source that is searched.
    this(target, target);
  }

  public AddressEmptyView_ViewBinding(AddressEmptyView target, View source) {
    this.target = target;

    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddressEmptyView target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLayout = null;
  }
}
