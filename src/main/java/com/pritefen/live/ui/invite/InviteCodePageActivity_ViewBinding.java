/*
 * Binds nineteen views of InviteCodePageActivity's layout into the activity's fields and clears
 * them again. A constructor looks up each id under a root view and assigns the cast result to the
 * matching field, and unbind later sets every one of those fields back to null. The binding keeps
 * the activity as its target until unbind, and unbind may succeed only once per binding.
 */
package com.pritefen.live.ui.invite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;

public class InviteCodePageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private InviteCodePageActivity target;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * activity window.
   */
  public InviteCodePageActivity_ViewBinding(InviteCodePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root may be any view that contains all nineteen ids. findRequiredViewAsType throws an
   * exception carrying the quoted field description when an id is missing or its view has another
   * type, so a layout change that drops or retypes one of these views breaks construction.
   */
  public InviteCodePageActivity_ViewBinding(InviteCodePageActivity target, View source) {
    this.target = target;

    // Fields are assigned here in the same order they are cleared in unbind; a newly bound view
    // needs a line here and a matching null assignment there.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.tvShareCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_code_title, "field 'tvShareCodeTitle'", TextView.class);
    target.tvShareMyCode = Utils.findRequiredViewAsType(source, R.id.tv_share_my_code, "field 'tvShareMyCode'", TextView.class);
    target.tvInviteTip1 = Utils.findRequiredViewAsType(source, R.id.tv_invite_tip1, "field 'tvInviteTip1'", TextView.class);
    target.tvInviteTip2 = Utils.findRequiredViewAsType(source, R.id.tv_invite_tip2, "field 'tvInviteTip2'", TextView.class);
    target.tvInviteTip3 = Utils.findRequiredViewAsType(source, R.id.tv_invite_tip3, "field 'tvInviteTip3'", TextView.class);
    target.rlInviteCodeTop = Utils.findRequiredViewAsType(source, R.id.rl_invite_code_top, "field 'rlInviteCodeTop'", RelativeLayout.class);
    target.tvInviteCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_code_title, "field 'tvInviteCodeTitle'", TextView.class);
    target.shareImgTv = Utils.findRequiredViewAsType(source, R.id.share_img_tv, "field 'shareImgTv'", TextView.class);
    target.shareQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.share_qrcode_layout, "field 'shareQrcodeLayout'", LinearLayout.class);
    target.shareCircleTv = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
    target.shareCircleLayout = Utils.findRequiredViewAsType(source, R.id.share_circle_layout, "field 'shareCircleLayout'", LinearLayout.class);
    target.shareWechatTv = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
    target.shareWechatLayout = Utils.findRequiredViewAsType(source, R.id.share_wechat_layout, "field 'shareWechatLayout'", LinearLayout.class);
    target.shareCopyTv = Utils.findRequiredViewAsType(source, R.id.share_copy_tv, "field 'shareCopyTv'", TextView.class);
    target.shareCopyLayout = Utils.findRequiredViewAsType(source, R.id.share_copy_layout, "field 'shareCopyLayout'", LinearLayout.class);
    target.rlInviteCodeMiddle = Utils.findRequiredViewAsType(source, R.id.rl_invite_code_middle, "field 'rlInviteCodeMiddle'", RelativeLayout.class);
    target.tvInviteBottomIntro = Utils.findRequiredViewAsType(source, R.id.tv_invite_bottom_intro, "field 'tvInviteBottomIntro'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target before touching the fields makes any later
    // unbind call hit the null check and throw, instead of clearing twice.
    InviteCodePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference means the activity no longer holds its views once unbind
    // returns.
    target.commonHeadView = null;
    target.tvShareCodeTitle = null;
    target.tvShareMyCode = null;
    target.tvInviteTip1 = null;
    target.tvInviteTip2 = null;
    target.tvInviteTip3 = null;
    target.rlInviteCodeTop = null;
    target.tvInviteCodeTitle = null;
    target.shareImgTv = null;
    target.shareQrcodeLayout = null;
    target.shareCircleTv = null;
    target.shareCircleLayout = null;
    target.shareWechatTv = null;
    target.shareWechatLayout = null;
    target.shareCopyTv = null;
    target.shareCopyLayout = null;
    target.rlInviteCodeMiddle = null;
    target.tvInviteBottomIntro = null;
    target.tvIntro = null;
  }
}
