/*
 * Binds the invite merchandise dialog's views: each id is looked up under a root view, checked
 * against the expected type and stored in the matching field of the dialog, and unbind later sets
 * all those fields back to null. Either constructor does the full lookup at once, and the instance
 * keeps the dialog only until unbind is called, which may happen once.
 */
package com.pritefen.live.ui.inviteselector;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

/**
 * Uses ButterKnife's Unbinder contract, so whoever creates this binding must keep it and call
 * unbind when the dialog's views are no longer needed.
 */
public class InviteMerchandiseDialog_ViewBinding implements Unbinder {
  /**
   * Dialog that receives the views; it is set to null in unbind, which is how a second unbind call
   * is detected.
   */
  private InviteMerchandiseDialog target;

  /**
   * Searches the whole window hierarchy, so the dialog's content layout must already be set before
   * this runs, or the required lookups find nothing.
   */
  public InviteMerchandiseDialog_ViewBinding(InviteMerchandiseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: with ButterKnife's Utils, a missing id or a view of the wrong class
   * throws at once, and the quoted field text names the failing field in the message. A partly
   * bound dialog is therefore never left behind.
   */
  public InviteMerchandiseDialog_ViewBinding(InviteMerchandiseDialog target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvSelectorName = Utils.findRequiredViewAsType(source, R.id.tv_selector_name, "field 'tvSelectorName'", TextView.class);
    target.tvSelectorDescribe = Utils.findRequiredViewAsType(source, R.id.tv_selector_describe, "field 'tvSelectorDescribe'", TextView.class);
    target.tvSelectorPrice = Utils.findRequiredViewAsType(source, R.id.tv_selector_price, "field 'tvSelectorPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", SimpleDraweeView.class);
    target.rlSvipShareMain = Utils.findRequiredViewAsType(source, R.id.rl_svip_share_main, "field 'rlSvipShareMain'", RelativeLayout.class);
    target.ivWeacht = Utils.findRequiredViewAsType(source, R.id.ivWeacht, "field 'ivWeacht'", ImageView.class);
    target.shareWechatTv = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
    target.shareWechatLayout = Utils.findRequiredViewAsType(source, R.id.share_wechat_layout, "field 'shareWechatLayout'", LinearLayout.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
    target.shareCircleTv = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
    target.shareCircleLayout = Utils.findRequiredViewAsType(source, R.id.share_circle_layout, "field 'shareCircleLayout'", LinearLayout.class);
    target.ivQrocodes = Utils.findRequiredViewAsType(source, R.id.ivQrocodes, "field 'ivQrocodes'", ImageView.class);
    target.shareQrcodeTv = Utils.findRequiredViewAsType(source, R.id.share_qrcode_tv, "field 'shareQrcodeTv'", TextView.class);
    target.shareQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.share_qrcode_layout, "field 'shareQrcodeLayout'", LinearLayout.class);
    target.llShareRoot = Utils.findRequiredViewAsType(source, R.id.ll_share_root, "field 'llShareRoot'", LinearLayout.class);
    // Only this view is stored as a plain View with no type check, so any view class with this id
    // is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
    // These two fields keep their snake_case names as they appear in the dialog; the quoted text
    // must match them for the error messages to point at the right field.
    target.share_link_layout = Utils.findRequiredViewAsType(source, R.id.share_link_layout, "field 'share_link_layout'", LinearLayout.class);
    target.rl_avatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rl_avatar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The dialog is copied to a local and the field is cleared before any view is released, so
    // calling unbind a second time hits the null check and throws IllegalStateException.
    InviteMerchandiseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the dialog's view fields are all null, so any later dialog code that
    // touches them without a check gets a NullPointerException; the views themselves are no longer
    // reachable through this binding.
    target.ivBg = null;
    target.ivAvatar = null;
    target.tvSelectorName = null;
    target.tvSelectorDescribe = null;
    target.tvSelectorPrice = null;
    target.tvOriginalPrice = null;
    target.ivQrcode = null;
    target.rlSvipShareMain = null;
    target.ivWeacht = null;
    target.shareWechatTv = null;
    target.shareWechatLayout = null;
    target.ivCircle = null;
    target.shareCircleTv = null;
    target.shareCircleLayout = null;
    target.ivQrocodes = null;
    target.shareQrcodeTv = null;
    target.shareQrcodeLayout = null;
    target.llShareRoot = null;
    target.viewLine = null;
    target.tvCancel = null;
    target.rlBottom = null;
    target.rlRoot = null;
    target.rlClose = null;
    target.share_link_layout = null;
    target.rl_avatar = null;
  }
}
