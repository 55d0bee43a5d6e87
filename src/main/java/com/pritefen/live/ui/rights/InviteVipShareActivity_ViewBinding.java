/*
 * Connects each view field of InviteVipShareActivity to the view with the matching id inside a
 * source view, and fails immediately if a view is missing or has the wrong type. unbind clears
 * those fields and the target reference. It may be called once per binding, and a second call
 * throws.
 */
package com.pritefen.live.ui.rights;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class InviteVipShareActivity_ViewBinding implements Unbinder {
  private InviteVipShareActivity target;

  public InviteVipShareActivity_ViewBinding(InviteVipShareActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set; onCreate calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public InviteVipShareActivity_ViewBinding(InviteVipShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class. The
    // quoted field name goes into that error message.
    target.ivSquareImg = Utils.findRequiredViewAsType(source, R.id.iv_square_img, "field 'ivSquareImg'", SimpleDraweeView.class);
    target.ivQrcodeShare = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_share, "field 'ivQrcodeShare'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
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
    // No type check is needed here because viewLine is declared as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteVipShareActivity target = this.target;
    // Clearing target first makes any later unbind call fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that touches them, such as click
    // handlers or saveImage, must not run after unbind.
    target.ivSquareImg = null;
    target.ivQrcodeShare = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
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
  }
}
