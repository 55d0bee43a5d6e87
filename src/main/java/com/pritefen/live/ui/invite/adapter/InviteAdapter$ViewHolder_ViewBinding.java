/*
 * Binds the four views of an invite-list row into the fields of an InviteAdapter.ViewHolder by
 * resource id, and later clears them. The constructor looks each view up in the row and throws if
 * one is missing or has the wrong type. unbind nulls the fields and the held target.
 */
package com.pritefen.live.ui.invite.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class InviteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteAdapter.ViewHolder target;

  public InviteAdapter$ViewHolder_ViewBinding(InviteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvInviteDates = Utils.findRequiredViewAsType(source, R.id.tvInviteDates, "field 'tvInviteDates'", TextView.class);
    target.tvInviteMoney = Utils.findRequiredViewAsType(source, R.id.tvInviteMoney, "field 'tvInviteMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind call fails the null check above instead of
    // running again.
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
    target.tvInviteDates = null;
    target.tvInviteMoney = null;
  }
}
