/*
 * Assigns ViewProductFlag's three bound fields from views found by id under a source view, and
 * clears them in unbind. The one-argument constructor uses the target itself as the search root.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ViewProductFlag_ViewBinding implements Unbinder {
  private ViewProductFlag target;

  public ViewProductFlag_ViewBinding(ViewProductFlag target) {
    this(target, target);
  }

  public ViewProductFlag_ViewBinding(ViewProductFlag target, View source) {
    this.target = target;

    // This field is a plain View, so the lookup only requires that the view exists and does not
    // cast it.
    target.viewDetailMidBottom = Utils.findRequiredView(source, R.id.view_detail_mid_bottom, "field 'viewDetailMidBottom'");
    target.tvProductFlag = Utils.findRequiredViewAsType(source, R.id.tv_product_flag, "field 'tvProductFlag'", TextView.class);
    target.rlDetailMidBottom = Utils.findRequiredViewAsType(source, R.id.rl_detail_mid_bottom, "field 'rlDetailMidBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViewProductFlag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any second unbind fail at the check
    // above.
    this.target = null;

    target.viewDetailMidBottom = null;
    target.tvProductFlag = null;
    target.rlDetailMidBottom = null;
  }
}
