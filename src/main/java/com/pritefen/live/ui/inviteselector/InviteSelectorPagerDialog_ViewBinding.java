/*
 * ButterKnife view binder for InviteSelectorPagerDialog. It resolves fifteen view ids inside the
 * given source view, by default the window's decor view, and writes each one into the dialog's
 * matching field. unbind() nulls those same fifteen fields and throws if it is called again.
 */
package com.pritefen.live.ui.inviteselector;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pritefen.live.R;

public class InviteSelectorPagerDialog_ViewBinding implements Unbinder {
    private InviteSelectorPagerDialog target;

    public InviteSelectorPagerDialog_ViewBinding(InviteSelectorPagerDialog target) {
        // getWindow() must return the dialog's window with its content already set, or the lookups
        // below find no views.
        this(target, target.getWindow().getDecorView());
    }

    public InviteSelectorPagerDialog_ViewBinding(InviteSelectorPagerDialog target, View source) {
        this.target = target;

        target.rlSvipShareMain = Utils.findRequiredViewAsType(source, R.id.rl_svip_share_main, "field 'rlSvipShareMain'", RelativeLayout.class);
        target.ivWeacht = Utils.findRequiredViewAsType(source, R.id.ivWeacht, "field 'ivWeacht'", ImageView.class);
        target.shareWechatTv = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
        target.shareWechatLayout = Utils.findRequiredViewAsType(source, R.id.share_wechat_layout, "field 'shareWechatLayout'", LinearLayout.class);
        target.ivQrocodes = Utils.findRequiredViewAsType(source, R.id.ivQrocodes, "field 'ivQrocodes'", ImageView.class);
        target.shareQrcodeTv = Utils.findRequiredViewAsType(source, R.id.share_qrcode_tv, "field 'shareQrcodeTv'", TextView.class);
        target.shareQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.share_qrcode_layout, "field 'shareQrcodeLayout'", LinearLayout.class);
        target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
        target.shareCircleTv = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
        target.shareCircleLayout = Utils.findRequiredViewAsType(source, R.id.share_circle_layout, "field 'shareCircleLayout'", LinearLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
        // The banner field is filled from the header_banner id, so its field name and layout id
        // differ; a rename must keep them paired here.
        target.banner = Utils.findRequiredViewAsType(source, R.id.header_banner, "field 'banner'", BGABanner.class);
        target.share_link_layout = Utils.findRequiredViewAsType(source, R.id.share_link_layout, "field 'share_link_layout'", LinearLayout.class);
        target.ll_dot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'll_dot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InviteSelectorPagerDialog target = this.target;
        // target is cleared first, so a repeated unbind throws rather than nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the dialog's view fields are null, and any later access to them needs a fresh
        // bind.
        target.rlSvipShareMain = null;
        target.ivWeacht = null;
        target.shareWechatTv = null;
        target.shareWechatLayout = null;
        target.ivQrocodes = null;
        target.shareQrcodeTv = null;
        target.shareQrcodeLayout = null;
        target.ivCircle = null;
        target.shareCircleTv = null;
        target.shareCircleLayout = null;
        target.rlRoot = null;
        target.rlClose = null;
        target.banner = null;
        target.share_link_layout = null;
        target.ll_dot = null;
    }
}
