/*
 * Binds OrderAddress's six child fields by id from source and nulls them on unbind. Each lookup
 * throws if its id is absent or the view has another type, so the layout must contain all six.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class OrderAddress_ViewBinding implements Unbinder {
  private OrderAddress target;

  /**
   * Uses the target itself as the root for every id lookup.
   */
  public OrderAddress_ViewBinding(OrderAddress target) {
    this(target, target);
  }

  public OrderAddress_ViewBinding(OrderAddress target, View source) {
    this.target = target;

    target.addressEmpty = Utils.findRequiredViewAsType(source, R.id.addressEmpty, "field 'addressEmpty'", AddressEmptyView.class);
    target.addressManager = Utils.findRequiredViewAsType(source, R.id.addressManager, "field 'addressManager'", AddressManagerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.mIdentityCardVerificationView = Utils.findRequiredViewAsType(source, R.id.verificationview, "field 'mIdentityCardVerificationView'", IdentityCardVerificationView.class);
    // viewBottom is a plain View, so it is fetched without a type check.
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderAddress target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressEmpty = null;
    target.addressManager = null;
    target.layout = null;
    target.mIdentityCardVerificationView = null;
    target.viewBottom = null;
    target.rlEmpty = null;
  }
}
