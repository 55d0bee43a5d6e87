/*
 * Binds the views of one order row to the fields of OrderStatusAdapter.ViewHolder, and clears them
 * later. The constructor looks up each view by id under the given root and stores it in the
 * holder. It fails if a required view is missing or has the wrong type. unbind nulls the same
 * fields and may run only once.
 */
package com.pritefen.live.ui.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class OrderStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings have already been cleared.
   */
  private OrderStatusAdapter.ViewHolder target;

  public OrderStatusAdapter$ViewHolder_ViewBinding(OrderStatusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class; the string names the field in that error.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tvProductCount, "field 'tvProductCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    // Stored as a plain View, so no type check is made.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btnLeft, "field 'btnLeft'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.packagesNum = Utils.findRequiredViewAsType(source, R.id.packagesNum, "field 'packagesNum'", TextView.class);
    // The layout id spelling differs from the field name; this id fills llProductDesc.
    target.llProductDesc = Utils.findRequiredViewAsType(source, R.id.ll_product_describ, "field 'llProductDesc'", LinearLayout.class);
    target.rlGotoAction = Utils.findRequiredViewAsType(source, R.id.rl_go_to_action, "field 'rlGotoAction'", RelativeLayout.class);
    target.btnMaterial = Utils.findRequiredViewAsType(source, R.id.btnMaterial, "field 'btnMaterial'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderStatusAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails the check above.
    this.target = null;

    target.tvStatus = null;
    target.rvList = null;
    target.tvProductCount = null;
    target.tvTotal = null;
    target.viewLine = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.tvDate = null;
    target.rlRight = null;
    target.llLayout = null;
    target.tvTime = null;
    target.packagesNum = null;
    target.llProductDesc = null;
    target.rlGotoAction = null;
    target.btnMaterial = null;
  }
}
