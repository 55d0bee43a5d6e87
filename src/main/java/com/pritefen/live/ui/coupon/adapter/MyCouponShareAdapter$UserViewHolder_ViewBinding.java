/*
 * Looks up the five views of a user row, including the SimpleDraweeView avatar, and stores them in
 * a MyCouponShareAdapter.UserViewHolder. unbind clears them again. A missing id throws during
 * construction. unbind may run only once, because it nulls the holder reference before clearing
 * the fields.
 */
package com.pritefen.live.ui.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class MyCouponShareAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private MyCouponShareAdapter.UserViewHolder target;

  public MyCouponShareAdapter$UserViewHolder_ViewBinding(MyCouponShareAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    target.mCodeText = Utils.findRequiredViewAsType(source, R.id.item_mycoupon_code_tv, "field 'mCodeText'", TextView.class);
    // Here the avatar must be a SimpleDraweeView, while the share row binds the same id as a plain
    // ImageView.
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.item_mycoupon_avatar_iv, "field 'mAvatarImage'", SimpleDraweeView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.item_mycoupon_name_tv, "field 'mNameText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.item_mycoupon_date_tv, "field 'mDateText'", TextView.class);
    target.mStatusImage = Utils.findRequiredViewAsType(source, R.id.item_mycoupon_status_tv, "field 'mStatusImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCouponShareAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeText = null;
    target.mAvatarImage = null;
    target.mNameText = null;
    target.mDateText = null;
    target.mStatusImage = null;
  }
}
