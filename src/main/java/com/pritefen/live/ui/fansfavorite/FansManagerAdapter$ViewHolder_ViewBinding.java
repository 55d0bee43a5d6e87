/*
 * Binds the avatar, nickname and status-button views of one fan-list row to a
 * FansManagerAdapter.ViewHolder, and clears them again on unbind. The constructor looks up each
 * view by id in the row's root view. Utils.findRequiredViewAsType requires each view to exist with
 * the given type. The message string names the field it fills.
 */
package com.pritefen.live.ui.fansfavorite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class FansManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FansManagerAdapter.ViewHolder target;

  public FansManagerAdapter$ViewHolder_ViewBinding(FansManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btnStatus, "field 'btnStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    FansManagerAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding: it drops the target reference first, so a second call
    // finds null and throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickName = null;
    target.btnStatus = null;
  }
}
