/*
 * Wires the row views of an OrderSpecificationAdapter.ViewHolder. The constructor looks up each
 * required child of the inflated row by id and stores it in the holder's fields, and unbind clears
 * those fields again.
 */
package com.pritefen.live.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class OrderSpecificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderSpecificationAdapter.ViewHolder target;

  public OrderSpecificationAdapter$ViewHolder_ViewBinding(OrderSpecificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    // The holder's viewBottom field is filled from the view with id viewLine, so the row layout
    // must contain that id rather than one named after the field.
    target.viewBottom = Utils.findRequiredView(source, R.id.viewLine, "field 'viewBottom'");
  }

  @Override
  public void unbind() {
    OrderSpecificationAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.ivIcon = null;
    target.llSelect = null;
    target.viewBottom = null;
  }
}
