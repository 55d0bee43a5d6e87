/*
 * Finds BuyConditionView's two text views and two relative layouts by id in a source view and
 * assigns them to its fields. unbind nulls those fields and throws if called a second time.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class BuyConditionView_ViewBinding implements Unbinder {

  private BuyConditionView target;

  public BuyConditionView_ViewBinding(BuyConditionView target) {
    // Searches the view itself, so this needs the layout already inflated, as initView does before
    // binding.
    this(target, target);
  }

  public BuyConditionView_ViewBinding(BuyConditionView target, View source) {
    this.target = target;

    target.tvSaleitemStart = Utils.findRequiredViewAsType(source, R.id.tvSaleitemStart, "field 'tvSaleitemStart'", TextView.class);
    target.tvSaleitemEnd = Utils.findRequiredViewAsType(source, R.id.tvSaleitemEnd, "field 'tvSaleitemEnd'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", RelativeLayout.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BuyConditionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets the repeat-call check throw.
    this.target = null;

    target.tvSaleitemStart = null;
    target.tvSaleitemEnd = null;
    target.llLayout = null;
    target.rlClose = null;
  }
}
