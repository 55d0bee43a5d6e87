/*
 * Binds HeaderViewTask's four fields and routes clicks on the two progress cards to onViewClicked.
 * The card views are also kept in this class's own fields, so unbind can remove their click
 * listeners after the target's fields have been nulled.
 */
package com.pritefen.live.ui.task;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class HeaderViewTask_ViewBinding implements Unbinder {
  private HeaderViewTask target;

  private View cpvGoldView;
  private View cpvCouponView;

  public HeaderViewTask_ViewBinding(HeaderViewTask target) {
    this(target, target);
  }

  public HeaderViewTask_ViewBinding(final HeaderViewTask target, View source) {
    this.target = target;

    View view;
    // The card is looked up once as a plain view and then cast to CurrentProgressView, so the same
    // reference serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.cpv_gold, "field 'cpvGold' and method 'onViewClicked'");
    target.cpvGold = Utils.castView(view, R.id.cpv_gold, "field 'cpvGold'", CurrentProgressView.class);
    cpvGoldView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cpv_coupon, "field 'cpvCoupon' and method 'onViewClicked'");
    target.cpvCoupon = Utils.castView(view, R.id.cpv_coupon, "field 'cpvCoupon'", CurrentProgressView.class);
    cpvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textSwitchView = Utils.findRequiredViewAsType(source, R.id.textSwitchView, "field 'textSwitchView'", TextSwitchView.class);
  }

  @Override
  public void unbind() {
    HeaderViewTask target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpvGold = null;
    target.cpvCoupon = null;
    target.imageView = null;
    target.textSwitchView = null;

    // Clearing the listeners releases the anonymous listeners, each of which captured the header
    // as target.
    cpvGoldView.setOnClickListener(null);
    cpvGoldView = null;
    cpvCouponView.setOnClickListener(null);
    cpvCouponView = null;
  }
}
