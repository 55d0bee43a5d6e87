/*
 * Looks up each bound child of InvitedItemInfoView by id in a source view and assigns it to the
 * matching field. unbind clears all ten fields and the target reference.
 */
package com.pritefen.live.ui.rights.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class InvitedItemInfoView_ViewBinding implements Unbinder {
  private InvitedItemInfoView target;

  public InvitedItemInfoView_ViewBinding(InvitedItemInfoView target) {
    // The one-argument form uses the target as its own source, which fits a view that holds its
    // inflated layout.
    this(target, target);
  }

  public InvitedItemInfoView_ViewBinding(InvitedItemInfoView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name only appears in that error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvInvitedStatus = Utils.findRequiredViewAsType(source, R.id.tv_invited_status, "field 'tvInvitedStatus'", TextView.class);
    target.tvInvitedNum = Utils.findRequiredViewAsType(source, R.id.tv_invited_num, "field 'tvInvitedNum'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitedItemInfoView target = this.target;
    // Clearing target at the first unbind makes a second unbind throw, instead of silently
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvDate = null;
    target.ivArrow = null;
    target.tvInvitedStatus = null;
    target.tvInvitedNum = null;
    target.rlRight = null;
    target.rlRoot = null;
    target.ivLevel = null;
    target.tvLevel = null;
  }
}
