/*
 * Binding helper that assigns ShareEvaluateView's seven view fields by id lookup and later clears
 * them. The two-argument constructor does the lookups, and Utils.findRequiredViewAsType fails if
 * an id is missing from the source or has the wrong type. unbind nulls the fields and the stored
 * target, so it may be called only once per binder.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ShareEvaluateView_ViewBinding implements Unbinder {
    private ShareEvaluateView target;

    public ShareEvaluateView_ViewBinding(ShareEvaluateView target) {
        // Uses the view itself as the lookup source.
        this(target, target);
    }

    public ShareEvaluateView_ViewBinding(ShareEvaluateView target, View source) {
        this.target = target;

        target.selectBannerTv = Utils.findRequiredViewAsType(source, R.id.select_banner_tv, "field 'selectBannerTv'", TextView.class);
        target.shareQrcodeTv = Utils.findRequiredViewAsType(source, R.id.share_qrcode_tv, "field 'shareQrcodeTv'", TextView.class);
        target.shareQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.share_qrcode_layout, "field 'shareQrcodeLayout'", LinearLayout.class);
        target.shareCircleTv = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
        target.shareCircleLayout = Utils.findRequiredViewAsType(source, R.id.share_circle_layout, "field 'shareCircleLayout'", LinearLayout.class);
        target.shareWechatTv = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
        target.shareWechatLayout = Utils.findRequiredViewAsType(source, R.id.share_wechat_layout, "field 'shareWechatLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShareEvaluateView target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectBannerTv = null;
        target.shareQrcodeTv = null;
        target.shareQrcodeLayout = null;
        target.shareCircleTv = null;
        target.shareCircleLayout = null;
        target.shareWechatTv = null;
        target.shareWechatLayout = null;
    }
}
