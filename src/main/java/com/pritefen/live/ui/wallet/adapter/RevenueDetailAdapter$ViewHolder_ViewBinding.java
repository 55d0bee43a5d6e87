/*
 * Fills the five view fields of RevenueDetailAdapter's row holder from a row view, and nulls them
 * on unbind. The adapter reaches this class through ButterKnife.bind in the holder's constructor,
 * once per newly inflated row.
 */
package com.pritefen.live.ui.wallet.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class RevenueDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RevenueDetailAdapter.ViewHolder target;

  public RevenueDetailAdapter$ViewHolder_ViewBinding(RevenueDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the row layout lacks the id or holds a view of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    RevenueDetailAdapter.ViewHolder target = this.target;
    // Clearing the target first makes a repeated unbind() throw rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llContent = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvMoney = null;
  }
}
