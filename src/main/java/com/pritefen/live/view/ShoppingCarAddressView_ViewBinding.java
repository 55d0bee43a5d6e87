/*
 * Looks up tvAddress and ivMore by id in the source view and assigns them into the target's
 * fields. unbind nulls both fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ShoppingCarAddressView_ViewBinding implements Unbinder {
  private ShoppingCarAddressView target;

  public ShoppingCarAddressView_ViewBinding(ShoppingCarAddressView target) {
    // The view itself is the root the ids are searched in.
    this(target, target);
  }

  public ShoppingCarAddressView_ViewBinding(ShoppingCarAddressView target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarAddressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.ivMore = null;
  }
}
