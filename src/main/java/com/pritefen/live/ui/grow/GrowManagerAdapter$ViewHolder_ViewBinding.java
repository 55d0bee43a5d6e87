/*
 * Binds the title, order-number, date and amount text views of a growth-record row holder by id,
 * and sets them back to null on unbind.
 */
package com.pritefen.live.ui.grow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class GrowManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GrowManagerAdapter.ViewHolder target;

  public GrowManagerAdapter$ViewHolder_ViewBinding(GrowManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All four lookups are required: a missing id or a view that is not a TextView throws, so the
    // row layout must contain every id.
    target.tvGrowTitle = Utils.findRequiredViewAsType(source, R.id.tv_grow_title, "field 'tvGrowTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvGrowDate = Utils.findRequiredViewAsType(source, R.id.tv_grow_date, "field 'tvGrowDate'", TextView.class);
    target.tvValueMoney = Utils.findRequiredViewAsType(source, R.id.tv_value_money, "field 'tvValueMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    GrowManagerAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call drops the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrowTitle = null;
    target.tvOrderNum = null;
    target.tvGrowDate = null;
    target.tvValueMoney = null;
  }
}
