/*
 * Binds and releases the view fields of ShareCouDanDialog. The constructor looks up each id inside
 * a source view, casts the view to the field's type and assigns it; unbind sets every one of those
 * fields back to null.
 */
package com.pritefen.live.ui.dialog.liveshare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ShareCouDanDialog_ViewBinding implements Unbinder {
    private ShareCouDanDialog target;

    /**
     * With no source view given, lookups run against the dialog window's decor view, which holds
     * whatever setContentView installed.
     */
    public ShareCouDanDialog_ViewBinding(ShareCouDanDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareCouDanDialog_ViewBinding(ShareCouDanDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type; the quoted field name is used only in that error message.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
        target.ivCoverImg = Utils.findRequiredViewAsType(source, R.id.iv_cover_img, "field 'ivCoverImg'", SimpleDraweeView.class);
        target.ivMiniCode = Utils.findRequiredViewAsType(source, R.id.iv_mini_code, "field 'ivMiniCode'", SimpleDraweeView.class);
        target.rlWhole = Utils.findRequiredViewAsType(source, R.id.rl_whole, "field 'rlWhole'", RelativeLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", SimpleDraweeView.class);
        target.llShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
        target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
        target.llShareCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_circle, "field 'llShareCircle'", LinearLayout.class);
        target.ivShareSaveImg = Utils.findRequiredViewAsType(source, R.id.iv_share_save_img, "field 'ivShareSaveImg'", SimpleDraweeView.class);
        target.llShareSaveImg = Utils.findRequiredViewAsType(source, R.id.ll_share_save_img, "field 'llShareSaveImg'", LinearLayout.class);
        target.ivShareSaveVideo = Utils.findRequiredViewAsType(source, R.id.iv_share_save_video, "field 'ivShareSaveVideo'", SimpleDraweeView.class);
        target.llShareSaveVideo = Utils.findRequiredViewAsType(source, R.id.ll_share_save_video, "field 'llShareSaveVideo'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvRecommendForU = Utils.findRequiredViewAsType(source, R.id.tv_recommend_for_u, "field 'tvRecommendForU'", TextView.class);
    }

    @Override
    public void unbind() {
        // Target is read and cleared before the fields are nulled, so a second unbind call throws
        // instead of passing silently; afterwards, dialog code that touches the views, such as
        // dealData, would meet null fields.
        ShareCouDanDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Covers the same sixteen fields the constructor assigns, in the same order.
        target.ivAvatar = null;
        target.ivCoverImg = null;
        target.ivMiniCode = null;
        target.rlWhole = null;
        target.rlRoot = null;
        target.ivShareWechat = null;
        target.llShareWechat = null;
        target.ivShareCircle = null;
        target.llShareCircle = null;
        target.ivShareSaveImg = null;
        target.llShareSaveImg = null;
        target.ivShareSaveVideo = null;
        target.llShareSaveVideo = null;
        target.llBottom = null;
        target.tvNickname = null;
        target.tvRecommendForU = null;
    }
}
