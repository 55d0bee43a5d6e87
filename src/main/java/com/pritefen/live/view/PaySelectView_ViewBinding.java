/*
 * Assigns tvTotal and tvPay of a PaySelectView from the bound layout and sets them back to null on
 * unbind. A second unbind call throws.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class PaySelectView_ViewBinding implements Unbinder {
  private PaySelectView target;

  public PaySelectView_ViewBinding(PaySelectView target) {
    this(target, target);
  }

  public PaySelectView_ViewBinding(PaySelectView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not a
    // TextView.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target is what makes a second unbind fail the check above.
    this.target = null;

    target.tvTotal = null;
    target.tvPay = null;
  }
}
