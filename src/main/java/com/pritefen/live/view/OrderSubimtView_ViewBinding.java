/*
 * Assigns OrderSubimtView's four bound views from the given root by id, each checked for its
 * expected type, and nulls them on unbind. Construction fails if any view is missing, and unbind
 * works once: a second call finds target null and throws IllegalStateException.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class OrderSubimtView_ViewBinding implements Unbinder {
  private OrderSubimtView target;

  public OrderSubimtView_ViewBinding(OrderSubimtView target) {
    this(target, target);
  }

  public OrderSubimtView_ViewBinding(OrderSubimtView target, View source) {
    this.target = target;

    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tvTotalValue, "field 'tvTotalValue'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    // llSelect must be a RelativeLayout here, unlike the LinearLayout bound to the same id in
    // OrderInfoView's binding.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderSubimtView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.tvTotalValue = null;
    target.tvPay = null;
    target.llSelect = null;
  }
}
