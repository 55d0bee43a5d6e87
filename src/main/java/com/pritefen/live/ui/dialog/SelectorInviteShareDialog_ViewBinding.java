/*
 * ButterKnife's binding class for SelectorInviteShareDialog. It looks up each of the dialog's
 * eight view fields by resource id and assigns it, and unbind sets them all back to null.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class SelectorInviteShareDialog_ViewBinding implements Unbinder {
  private SelectorInviteShareDialog target;

  public SelectorInviteShareDialog_ViewBinding(SelectorInviteShareDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must already be
    // set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SelectorInviteShareDialog_ViewBinding(SelectorInviteShareDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another view type. The quoted
    // field name appears in that error.
    target.ivCloseShare = Utils.findRequiredViewAsType(source, R.id.iv_close_share, "field 'ivCloseShare'", ImageView.class);
    target.ivWeacht = Utils.findRequiredViewAsType(source, R.id.ivWeacht, "field 'ivWeacht'", ImageView.class);
    target.shareWechatTv = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
    target.shareWechatLayout = Utils.findRequiredViewAsType(source, R.id.share_wechat_layout, "field 'shareWechatLayout'", LinearLayout.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
    target.shareCircleTv = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
    target.shareCircleLayout = Utils.findRequiredViewAsType(source, R.id.share_circle_layout, "field 'shareCircleLayout'", LinearLayout.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectorInviteShareDialog target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseShare = null;
    target.ivWeacht = null;
    target.shareWechatTv = null;
    target.shareWechatLayout = null;
    target.ivCircle = null;
    target.shareCircleTv = null;
    target.shareCircleLayout = null;
    target.rlClose = null;
  }
}
