/*
 * Fills the three view fields of OrderReminderAdapter.ViewHolder from a reminder row and nulls
 * them on unbind. ButterKnife.bind in the holder's constructor finds this class by its name, and
 * every id is required.
 */
package com.pritefen.live.ui.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class OrderReminderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderReminderAdapter.ViewHolder target;

  public OrderReminderAdapter$ViewHolder_ViewBinding(OrderReminderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivItem = Utils.findRequiredViewAsType(source, R.id.ivItem, "field 'ivItem'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderReminderAdapter.ViewHolder target = this.target;
    // target is read into a local before it is cleared, so the fields can still be nulled after
    // this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws instead of passing without effect.
    this.target = null;

    target.ivItem = null;
    target.tvTitle = null;
    target.tvDes = null;
  }
}
