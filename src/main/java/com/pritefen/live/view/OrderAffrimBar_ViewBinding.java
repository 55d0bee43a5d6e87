/*
 * Binds two child views of an OrderAffrimBar: the one-argument constructor searches the target
 * itself, the two-argument one searches a given source view, and either throws if an id is absent.
 * unbind clears both fields and may run only once.
 */
package com.pritefen.live.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class OrderAffrimBar_ViewBinding implements Unbinder {
  private OrderAffrimBar target;

  public OrderAffrimBar_ViewBinding(OrderAffrimBar target) {
    this(target, target);
  }

  public OrderAffrimBar_ViewBinding(OrderAffrimBar target, View source) {
    this.target = target;

    target.vieworderaffrim = Utils.findRequiredViewAsType(source, R.id.vieworderaffrim, "field 'vieworderaffrim'", ViewOrderAffrimBar.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
  }

  @Override
  public void unbind() {
    OrderAffrimBar target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vieworderaffrim = null;
    target.viewBottom = null;
  }
}
