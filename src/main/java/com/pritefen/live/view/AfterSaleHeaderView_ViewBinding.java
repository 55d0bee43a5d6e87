/*
 * Looks up the three required text views of an AfterSaleHeaderView by id and stores them in its
 * fields, and unbind clears them again. The binding holds the target only until unbind, so a
 * second unbind throws.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class AfterSaleHeaderView_ViewBinding implements Unbinder {

  private AfterSaleHeaderView target;

  /**
   * Uses the target itself as the view tree to search, so its layout must already be inflated when
   * this runs.
   */
  public AfterSaleHeaderView_ViewBinding(AfterSaleHeaderView target) {
    this(target, target);
  }

  public AfterSaleHeaderView_ViewBinding(AfterSaleHeaderView target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvTips = null;
    target.tvSchedule = null;
  }
}
