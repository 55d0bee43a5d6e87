/*
 * Connects the activity's view fields to the inflated layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each id under that root with ButterKnife's Utils, which throws IllegalStateException
 * when a required view is absent or has the wrong type. unbind nulls the same fields and may run
 * once per binding; a second call throws.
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
import com.pritefen.live.view.CommonHeadView;

/**
 * Holds the activity only between construction and unbind, so a null target marks a binding that
 * has already been cleared.
 */
public class InviteInternShipShareActivity_ViewBinding implements Unbinder {
    private InviteInternShipShareActivity target;

    public InviteInternShipShareActivity_ViewBinding(InviteInternShipShareActivity target) {
        // Searching from the decor view covers every id in the activity's window, but the content
        // view must already be set or each lookup fails and throws.
        this(target, target.getWindow().getDecorView());
    }

    public InviteInternShipShareActivity_ViewBinding(InviteInternShipShareActivity target, View source) {
        this.target = target;
        // Each lookup passes the field's name into its error message, so a failure names the field
        // that could not be bound; the assignments are independent of one another.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        target.tvInviteNote = Utils.findRequiredViewAsType(source, R.id.tv_invite_note, "field 'tvInviteNote'", TextView.class);
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
        target.llSubtitle = Utils.findRequiredViewAsType(source, R.id.ll_subtitle, "field 'llSubtitle'", LinearLayout.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.ivQrcodeShare = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_share, "field 'ivQrcodeShare'", SimpleDraweeView.class);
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
        // viewLine is declared as a plain View, so it needs no type check and uses
        // findRequiredView.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    }

    @Override
    public void unbind() {
        InviteInternShipShareActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding stops holding the activity
        // even though the fields are nulled through the local copy.
        this.target = null;
        // After this, the activity's view fields are null, so code that runs after unbind must not
        // assume they are still set.
        target.ivAvatar = null;
        target.tvNickname = null;
        target.ivLevel = null;
        target.tvLevel = null;
        target.rlName = null;
        target.tvInviteNote = null;
        target.ivCard = null;
        target.llSubtitle = null;
        target.tvRule = null;
        target.ivQrcodeShare = null;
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
        target.commonHeadView = null;
    }
}
