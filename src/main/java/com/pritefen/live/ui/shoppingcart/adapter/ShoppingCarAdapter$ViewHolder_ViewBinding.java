/*
 * Binds the seven views of a cart group header into ShoppingCarAdapter.ViewHolder by resource id
 * and clears them in unbind. unbind may run only once, because the target field also serves as the
 * already-cleared marker.
 */
package com.pritefen.live.ui.shoppingcart.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ShoppingCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarAdapter.ViewHolder target;

  public ShoppingCarAdapter$ViewHolder_ViewBinding(ShoppingCarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the header layout lacks the id or holds a different
    // view class there.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tvPromotion, "field 'tvPromotion'", TextView.class);
    target.rlInvalid = Utils.findRequiredViewAsType(source, R.id.rlInvalid, "field 'rlInvalid'", RelativeLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    // RlTitle keeps its capital R in both the resource id and the field name.
    target.RlTitle = Utils.findRequiredViewAsType(source, R.id.RlTitle, "field 'RlTitle'", RelativeLayout.class);
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.llCondition, "field 'llCondition'", LinearLayout.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail at this point rather than null the holder
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPromotion = null;
    target.rlInvalid = null;
    target.tvClear = null;
    target.RlTitle = null;
    target.llCondition = null;
    target.tvCondition = null;
  }
}
