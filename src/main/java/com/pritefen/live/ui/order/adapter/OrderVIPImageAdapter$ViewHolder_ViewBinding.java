/*
 * Binds the ivLoop view of an OrderVIPImageAdapter.ViewHolder from a row view and clears it again
 * on unbind.
 */
package com.pritefen.live.ui.order.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class OrderVIPImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderVIPImageAdapter.ViewHolder target;

  public OrderVIPImageAdapter$ViewHolder_ViewBinding(OrderVIPImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivLoop = Utils.findRequiredViewAsType(source, R.id.ivLoop, "field 'ivLoop'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    OrderVIPImageAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoop = null;
  }
}
