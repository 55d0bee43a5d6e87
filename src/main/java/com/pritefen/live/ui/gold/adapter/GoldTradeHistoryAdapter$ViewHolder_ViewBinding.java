/*
 * Binds the three text views of a gold trade-history row holder to views found by id in a row
 * view, and sets them back to null on unbind.
 */
package com.pritefen.live.ui.gold.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

/**
 * One binding serves one holder; it keeps the holder only so that unbind can clear its fields.
 */
public class GoldTradeHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoldTradeHistoryAdapter.ViewHolder target;

  public GoldTradeHistoryAdapter$ViewHolder_ViewBinding(GoldTradeHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the row view or the view is not a TextView, and the
    // message names the field.
    target.tvGoldType = Utils.findRequiredViewAsType(source, R.id.tv_gold_type, "field 'tvGoldType'", TextView.class);
    target.tvGoldTime = Utils.findRequiredViewAsType(source, R.id.tv_gold_time, "field 'tvGoldTime'", TextView.class);
    target.tvGoldTradeValue = Utils.findRequiredViewAsType(source, R.id.tv_gold_trade_value, "field 'tvGoldTradeValue'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldTradeHistoryAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldType = null;
    target.tvGoldTime = null;
    target.tvGoldTradeValue = null;
  }
}
