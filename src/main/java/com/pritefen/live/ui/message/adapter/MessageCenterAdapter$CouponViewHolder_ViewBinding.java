/*
 * Binds the four TextViews of a coupon row to MessageCenterAdapter.CouponViewHolder and later
 * releases them, as a ButterKnife Unbinder. The constructor finds each view in source by resource
 * id and throws if any is missing or has the wrong type. unbind nulls the same fields.
 */
package com.pritefen.live.ui.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class MessageCenterAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.CouponViewHolder target;

  /**
   * ButterKnife.bind in CouponViewHolder's constructor creates this binder, so the holder's fields
   * are set before that constructor returns.
   */
  public MessageCenterAdapter$CouponViewHolder_ViewBinding(MessageCenterAdapter.CouponViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageCenterAdapter.CouponViewHolder target = this.target;
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvAmount = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
