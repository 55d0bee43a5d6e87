/*
 * Looks up the header views of IntershipUserStatusActivity.ViewHolder by resource id inside a
 * given root view, stores them in the holder's fields, and clears them again on unbind. The
 * constructor fills all ten fields at once. After that, unbind is valid exactly once.
 */
package com.pritefen.live.ui.rights;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class IntershipUserStatusActivity$ViewHolder_ViewBinding implements Unbinder {
  private IntershipUserStatusActivity.ViewHolder target;

  public IntershipUserStatusActivity$ViewHolder_ViewBinding(IntershipUserStatusActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under source. A missing id or a wrong view
    // type fails here, and the quoted field name appears in the error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSelectorStatus = Utils.findRequiredViewAsType(source, R.id.tv_selector_status, "field 'tvSelectorStatus'", TextView.class);
    target.tvSelectorMoney = Utils.findRequiredViewAsType(source, R.id.tv_selector_money, "field 'tvSelectorMoney'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.tvSelectorTotal = Utils.findRequiredViewAsType(source, R.id.tv_selector_total, "field 'tvSelectorTotal'", TextView.class);
    target.llAlreadyNum = Utils.findRequiredViewAsType(source, R.id.ll_already_num, "field 'llAlreadyNum'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    IntershipUserStatusActivity.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, so this binding no longer
    // points at the holder.
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvSelectorStatus = null;
    target.tvSelectorMoney = null;
    target.llMoney = null;
    target.tvSelectorTotal = null;
    target.llAlreadyNum = null;
    target.rlTop = null;
    target.tvRule = null;
    target.tvSubTitle = null;
  }
}
