/*
 * Fills OrderSubimtWalletView's eleven bound fields from the given root by id and empties them on
 * unbind. Each lookup is required, so a missing view, or one not of the field's declared type,
 * stops construction with an exception; focusView is fetched as a plain View without a type check.
 * unbind works once, since it clears target before the fields and throws IllegalStateException
 * when target is already null.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class OrderSubimtWalletView_ViewBinding implements Unbinder {
  private OrderSubimtWalletView target;

  public OrderSubimtWalletView_ViewBinding(OrderSubimtWalletView target) {
    // Searching from the target itself means the views must sit in the hierarchy the target has
    // already inflated.
    this(target, target);
  }

  public OrderSubimtWalletView_ViewBinding(OrderSubimtWalletView target, View source) {
    this.target = target;

    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    target.tvWalletPay = Utils.findRequiredViewAsType(source, R.id.tvWalletPay, "field 'tvWalletPay'", TextView.class);
    target.tviscount = Utils.findRequiredViewAsType(source, R.id.tviscount, "field 'tviscount'", TextView.class);
    target.rlWalletPay = Utils.findRequiredViewAsType(source, R.id.rlWalletPay, "field 'rlWalletPay'", RelativeLayout.class);
    target.tvWeachtPay = Utils.findRequiredViewAsType(source, R.id.tvWeachtPay, "field 'tvWeachtPay'", TextView.class);
    // ivdiscount is bound as a TextView, and OrderSubimtWalletView sets drawables on it only as a
    // background.
    target.ivdiscount = Utils.findRequiredViewAsType(source, R.id.ivdiscount, "field 'ivdiscount'", TextView.class);
    target.focusView = Utils.findRequiredView(source, R.id.focusView, "field 'focusView'");
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'tvTotalTitle'", TextView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'tvTotalValue'", TextView.class);
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderSubimtWalletView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelect = null;
    target.tvWalletPay = null;
    target.tviscount = null;
    target.rlWalletPay = null;
    target.tvWeachtPay = null;
    target.ivdiscount = null;
    target.focusView = null;
    target.tvTotalTitle = null;
    target.tvTotalValue = null;
    target.rlTotal = null;
    target.relativeLayout = null;
  }
}
