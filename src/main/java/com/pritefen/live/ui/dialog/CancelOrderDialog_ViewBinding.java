/*
 * Assigns CancelOrderDialog's tvTips, tvLeft and tvRight from views found by id in a source view.
 * No click routing happens here, because the dialog sets its own listeners. unbind clears the
 * three fields once and throws if called again.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class CancelOrderDialog_ViewBinding implements Unbinder {
  private CancelOrderDialog target;

  public CancelOrderDialog_ViewBinding(CancelOrderDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderDialog_ViewBinding(CancelOrderDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target is what makes a second unbind throw.
    this.target = null;

    target.tvTips = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}
