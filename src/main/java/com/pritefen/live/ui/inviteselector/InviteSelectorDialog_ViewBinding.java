/*
 * ButterKnife view binder for InviteSelectorDialog. The constructor looks up each of the dialog's
 * twenty @BindView fields by id inside the source view, by default the window's decor view, and
 * assigns it with a type check. unbind() clears those references and may be called only once.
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

public class InviteSelectorDialog_ViewBinding implements Unbinder {
    private InviteSelectorDialog target;

    public InviteSelectorDialog_ViewBinding(InviteSelectorDialog target) {
        // Binds against the whole window content, so it must run after the dialog's content view
        // is set, as it does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public InviteSelectorDialog_ViewBinding(InviteSelectorDialog target, View source) {
        this.target = target;

        // A view missing from the layout, or of another type, raises an exception whose message
        // includes the quoted field description.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", SimpleDraweeView.class);
        target.rlSvipShareMain = Utils.findRequiredViewAsType(source, R.id.rl_svip_share_main, "field 'rlSvipShareMain'", RelativeLayout.class);
        target.ivWeacht = Utils.findRequiredViewAsType(source, R.id.ivWeacht, "field 'ivWeacht'", ImageView.class);
        target.shareWechatTv = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
        target.shareWechatLayout = Utils.findRequiredViewAsType(source, R.id.share_wechat_layout, "field 'shareWechatLayout'", LinearLayout.class);
        target.ivQrocodes = Utils.findRequiredViewAsType(source, R.id.ivQrocodes, "field 'ivQrocodes'", ImageView.class);
        target.shareQrcodeTv = Utils.findRequiredViewAsType(source, R.id.share_qrcode_tv, "field 'shareQrcodeTv'", TextView.class);
        target.shareQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.share_qrcode_layout, "field 'shareQrcodeLayout'", LinearLayout.class);
        target.llShareRoot = Utils.findRequiredViewAsType(source, R.id.ll_share_root, "field 'llShareRoot'", LinearLayout.class);
        // viewLine is a plain View, so it is looked up without a type cast.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
        target.tvSelectorName = Utils.findRequiredViewAsType(source, R.id.tv_selector_name, "field 'tvSelectorName'", TextView.class);
        target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
        target.shareCircleTv = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
        target.shareCircleLayout = Utils.findRequiredViewAsType(source, R.id.share_circle_layout, "field 'shareCircleLayout'", LinearLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        InviteSelectorDialog target = this.target;
        // Clearing target before the fields are nulled makes a second unbind fail fast instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's view fields drops its references to the window's views, so code
        // that touches them after unbinding fails.
        target.ivBg = null;
        target.ivQrcode = null;
        target.rlSvipShareMain = null;
        target.ivWeacht = null;
        target.shareWechatTv = null;
        target.shareWechatLayout = null;
        target.ivQrocodes = null;
        target.shareQrcodeTv = null;
        target.shareQrcodeLayout = null;
        target.llShareRoot = null;
        target.viewLine = null;
        target.tvCancel = null;
        target.rlBottom = null;
        target.ivAvatar = null;
        target.tvSelectorName = null;
        target.ivCircle = null;
        target.shareCircleTv = null;
        target.shareCircleLayout = null;
        target.rlRoot = null;
        target.rlClose = null;
    }
}
