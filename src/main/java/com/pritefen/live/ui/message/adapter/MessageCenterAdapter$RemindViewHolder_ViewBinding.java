/*
 * Binds a reminder row's time, title and description TextViews and its SimpleDraweeView avatar to
 * MessageCenterAdapter.RemindViewHolder, as a ButterKnife Unbinder. The constructor finds each
 * view in source by resource id and throws if one is missing or has the wrong type. unbind nulls
 * the same fields.
 */
package com.pritefen.live.ui.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class MessageCenterAdapter$RemindViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.RemindViewHolder target;

  /**
   * ButterKnife.bind in RemindViewHolder's constructor creates this binder, so every field is set
   * once the holder exists.
   */
  public MessageCenterAdapter$RemindViewHolder_ViewBinding(MessageCenterAdapter.RemindViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageCenterAdapter.RemindViewHolder target = this.target;
    // target is cleared before the fields, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.imageView = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
