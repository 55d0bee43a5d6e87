/*
 * Connects the adapter's ViewHolder fields to the views in an inflated coupon row, and later
 * releases them. The constructor looks up each view by id under the given root and stores it on
 * the target holder. unbind then sets the same fields to null. The holder must be bound before any
 * field is read, and unbind may run at most once per binding.
 */
package com.pritefen.live.ui.discount.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class DiscountCouponInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the holder. It is set to null on unbind, which is how a
   * repeated call is detected.
   */
  private DiscountCouponInfoAdapter.ViewHolder target;

  public DiscountCouponInfoAdapter$ViewHolder_ViewBinding(DiscountCouponInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and throws, naming the field, if the view is absent or is
    // not of the given type. So every one of these ids must exist in whichever row layout gets
    // inflated.
    target.tvDiscountUnit = Utils.findRequiredViewAsType(source, R.id.tv_discount_unit, "field 'tvDiscountUnit'", TextView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    target.tvDiscountType = Utils.findRequiredViewAsType(source, R.id.tv_discount_type, "field 'tvDiscountType'", TextView.class);
    target.tvDiscountInfo = Utils.findRequiredViewAsType(source, R.id.tv_discount_info, "field 'tvDiscountInfo'", TextView.class);
    target.itemDiscountCouponLayout = Utils.findRequiredViewAsType(source, R.id.item_discount_coupon_layout, "field 'itemDiscountCouponLayout'", RelativeLayout.class);
    target.ivInvalidIcon = Utils.findRequiredViewAsType(source, R.id.iv_invalid_icon, "field 'ivInvalidIcon'", ImageView.class);
    target.tvGotoUse = Utils.findRequiredViewAsType(source, R.id.tv_goto_use, "field 'tvGotoUse'", TextView.class);
    target.tvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'tvDiscountTitle'", TextView.class);
    target.rlDiscountLeft = Utils.findRequiredViewAsType(source, R.id.rl_discount_left, "field 'rlDiscountLeft'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_discount_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountCouponInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the guard above and throws instead of
    // running again.
    this.target = null;

    target.tvDiscountUnit = null;
    target.tvDiscountAmount = null;
    target.tvDiscountType = null;
    target.tvDiscountInfo = null;
    target.itemDiscountCouponLayout = null;
    target.ivInvalidIcon = null;
    target.tvGotoUse = null;
    target.tvDiscountTitle = null;
    target.rlDiscountLeft = null;
    target.tvTime = null;
  }
}
