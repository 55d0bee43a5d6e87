/*
 * Looks up the five views of a share row in its root view and stores each one, cast to its widget
 * type, in a MyCouponShareAdapter.ShareViewHolder. unbind clears them again. A missing id makes
 * construction throw. A second unbind throws IllegalStateException because the holder reference is
 * nulled first.
 */
package com.pritefen.live.ui.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class MyCouponShareAdapter$ShareViewHolder_ViewBinding implements Unbinder {
  private MyCouponShareAdapter.ShareViewHolder target;

  public MyCouponShareAdapter$ShareViewHolder_ViewBinding(MyCouponShareAdapter.ShareViewHolder target,
      View source) {
    this.target = target;

    // Both ImageView fields are checked by type. If either widget in the layout becomes an
    // unrelated class, its lookup fails.
    target.mCodeText = Utils.findRequiredViewAsType(source, R.id.item_mycoupon_code_tv, "field 'mCodeText'", TextView.class);
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.item_mycoupon_avatar_iv, "field 'mAvatarImage'", ImageView.class);
    target.mShareText = Utils.findRequiredViewAsType(source, R.id.item_mycoupon_share_tv, "field 'mShareText'", TextView.class);
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.item_mycoupon_share_layout, "field 'mShareLayout'", RelativeLayout.class);
    target.mStatusImage = Utils.findRequiredViewAsType(source, R.id.item_mycoupon_status_tv, "field 'mStatusImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCouponShareAdapter.ShareViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeText = null;
    target.mAvatarImage = null;
    target.mShareText = null;
    target.mShareLayout = null;
    target.mStatusImage = null;
  }
}
