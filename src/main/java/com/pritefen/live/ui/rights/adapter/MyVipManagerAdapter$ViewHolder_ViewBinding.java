/*
 * Binds the seven view fields of MyVipManagerAdapter.ViewHolder to children of an item view by id,
 * and clears them on unbind. Six lookups also check the view's class; the divider field accepts
 * any View. unbind may be called only once, and it releases the target reference.
 */
package com.pritefen.live.ui.rights.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class MyVipManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyVipManagerAdapter.ViewHolder target;

  public MyVipManagerAdapter$ViewHolder_ViewBinding(MyVipManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.ivVipAvatar = Utils.findRequiredViewAsType(source, R.id.iv_vip_avatar, "field 'ivVipAvatar'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvBeforeConsume = Utils.findRequiredViewAsType(source, R.id.tv_before_consume, "field 'tvBeforeConsume'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // Plain lookup with no type check, since the field is declared as View.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.tvTempIcon = Utils.findRequiredViewAsType(source, R.id.tv_temp_icon, "field 'tvTempIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyVipManagerAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise find no target to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.ivVipAvatar = null;
    target.tvNickname = null;
    target.tvBeforeConsume = null;
    target.tvAmount = null;
    target.viewBottom = null;
    target.tvTempIcon = null;
  }
}
