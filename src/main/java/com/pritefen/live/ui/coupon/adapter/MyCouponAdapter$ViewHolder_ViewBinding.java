/*
 * Wires the views of one coupon list row into a MyCouponAdapter.ViewHolder and releases them
 * again. The constructor looks up eleven ids in the row's root view, casts each one to its widget
 * type and stores it in the holder. unbind clears those same fields. Construction must come first,
 * and unbind may run only once, because it nulls the stored holder before clearing it.
 */
package com.pritefen.live.ui.coupon.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class MyCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It is null once unbind has run, and that is how a second
   * unbind is detected.
   */
  private MyCouponAdapter.ViewHolder target;

  public MyCouponAdapter$ViewHolder_ViewBinding(MyCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id, or the view has another type, the
    // call throws instead of leaving a null field.
    target.itemMycouponTitle = Utils.findRequiredViewAsType(source, R.id.item_mycoupon_title, "field 'itemMycouponTitle'", TextView.class);
    target.tvDiscountType = Utils.findRequiredViewAsType(source, R.id.tv_discount_type, "field 'tvDiscountType'", TextView.class);
    target.tvDiscountUnit = Utils.findRequiredViewAsType(source, R.id.tv_discount_unit, "field 'tvDiscountUnit'", TextView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    target.itemInfoTv = Utils.findRequiredViewAsType(source, R.id.item_info_tv, "field 'itemInfoTv'", TextView.class);
    target.itemMycouponLayout = Utils.findRequiredViewAsType(source, R.id.item_mycoupon_layout, "field 'itemMycouponLayout'", RelativeLayout.class);
    target.itemGetTv = Utils.findRequiredViewAsType(source, R.id.item_get_tv, "field 'itemGetTv'", TextView.class);
    target.itemDateTv = Utils.findRequiredViewAsType(source, R.id.item_date_tv, "field 'itemDateTv'", TextView.class);
    target.itemRightBtn = Utils.findRequiredViewAsType(source, R.id.item_right_btn, "field 'itemRightBtn'", Button.class);
    target.itemMycouponPackLayout = Utils.findRequiredViewAsType(source, R.id.item_mycoupon_pack_layout, "field 'itemMycouponPackLayout'", LinearLayout.class);
    target.itemGetTotal = Utils.findRequiredViewAsType(source, R.id.item_get_total, "field 'itemGetTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCouponAdapter.ViewHolder target = this.target;
    // Reading and nulling target before the fields are cleared makes a repeated unbind fail with
    // IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMycouponTitle = null;
    target.tvDiscountType = null;
    target.tvDiscountUnit = null;
    target.tvDiscountAmount = null;
    target.itemInfoTv = null;
    target.itemMycouponLayout = null;
    target.itemGetTv = null;
    target.itemDateTv = null;
    target.itemRightBtn = null;
    target.itemMycouponPackLayout = null;
    target.itemGetTotal = null;
  }
}
