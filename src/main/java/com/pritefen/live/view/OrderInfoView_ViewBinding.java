/*
 * Looks up OrderInfoView's four bound views by id from the given root and assigns them to its
 * package-private fields, then sets them back to null on unbind. A missing view, or one of another
 * type, makes findRequiredViewAsType throw during construction; unbinding twice throws
 * IllegalStateException.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class OrderInfoView_ViewBinding implements Unbinder {
  private OrderInfoView target;

  public OrderInfoView_ViewBinding(OrderInfoView target) {
    this(target, target);
  }

  public OrderInfoView_ViewBinding(OrderInfoView target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvtotalPrice = Utils.findRequiredViewAsType(source, R.id.tvtotalPrice, "field 'tvtotalPrice'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    target.tvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tvFreightPrice, "field 'tvFreightPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.tvPrice = null;
    target.tvtotalPrice = null;
    target.llSelect = null;
    target.tvFreightPrice = null;
  }
}
