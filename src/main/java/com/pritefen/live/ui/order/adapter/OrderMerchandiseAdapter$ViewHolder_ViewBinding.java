/*
 * Fills the two view fields of OrderMerchandiseAdapter.ViewHolder from an inflated merchandise
 * image item, and clears them on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by its name.
 */
package com.pritefen.live.ui.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class OrderMerchandiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderMerchandiseAdapter.ViewHolder target;

  public OrderMerchandiseAdapter$ViewHolder_ViewBinding(OrderMerchandiseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivMerchandise = Utils.findRequiredViewAsType(source, R.id.ivMerchandise, "field 'ivMerchandise'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderMerchandiseAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMerchandise = null;
    target.tvTitle = null;
  }
}
