/*
 * Binds each view field of MyInvitedVipAdapter.ViewHolder to the child of an item view that has
 * the matching id, checking its type, and clears those fields again on unbind. The constructor
 * fills all seven fields at once. unbind may run only once per instance, and it drops the held
 * target reference.
 */
package com.pritefen.live.ui.rights.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class MyInvitedVipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyInvitedVipAdapter.ViewHolder target;

  public MyInvitedVipAdapter$ViewHolder_ViewBinding(MyInvitedVipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class; the quoted field name
    // labels that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInvitedVipAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvAmount = null;
    target.tvType = null;
    target.tvDate = null;
    target.ivLevel = null;
    target.tvLevel = null;
  }
}
