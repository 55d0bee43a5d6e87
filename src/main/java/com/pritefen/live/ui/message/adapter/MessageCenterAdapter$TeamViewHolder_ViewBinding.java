/*
 * Binds a team row's views to MessageCenterAdapter.TeamViewHolder, as a ButterKnife Unbinder.
 * Besides the time, avatar, title and description shared with the other message rows, it binds
 * tvSave, the button the adapter wires to its save-to-contacts listener. The constructor throws if
 * any view is missing or has the wrong type.
 */
package com.pritefen.live.ui.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class MessageCenterAdapter$TeamViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.TeamViewHolder target;

  public MessageCenterAdapter$TeamViewHolder_ViewBinding(MessageCenterAdapter.TeamViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // tvSave is the only field that the other message-row holders do not have.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageCenterAdapter.TeamViewHolder target = this.target;
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.imageView = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvSave = null;
  }
}
