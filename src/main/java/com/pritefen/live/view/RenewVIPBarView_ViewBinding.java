/*
 * Fills RenewVIPBarView's four fields from views found by id in a source view, failing at once if
 * one is missing. unbind nulls them again and can run only once.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class RenewVIPBarView_ViewBinding implements Unbinder {
  private RenewVIPBarView target;

  public RenewVIPBarView_ViewBinding(RenewVIPBarView target) {
    this(target, target);
  }

  public RenewVIPBarView_ViewBinding(RenewVIPBarView target, View source) {
    this.target = target;

    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvIdentFlag = Utils.findRequiredViewAsType(source, R.id.tvIdentFlag, "field 'tvIdentFlag'", TextView.class);
    target.tvVIPDate = Utils.findRequiredViewAsType(source, R.id.tvVIPDate, "field 'tvVIPDate'", TextView.class);
    target.rlRenew = Utils.findRequiredViewAsType(source, R.id.rlRenew, "field 'rlRenew'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RenewVIPBarView target = this.target;
    // target is cleared on the first call, so a repeated unbind throws IllegalStateException
    // instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuy = null;
    target.tvIdentFlag = null;
    target.tvVIPDate = null;
    target.rlRenew = null;
  }
}
