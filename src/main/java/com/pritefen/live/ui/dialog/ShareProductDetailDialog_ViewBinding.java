/*
 * Connects each @BindView field of ShareProductDetailDialog to its view by id, and clears them all
 * again on unbind. The dialog-only constructor searches the window's decor view, while the second
 * constructor accepts any root view. A missing id or a wrong view type makes
 * findRequiredViewAsType throw, with the quoted field name in its message.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ShareProductDetailDialog_ViewBinding implements Unbinder {
    private ShareProductDetailDialog target;

    @UiThread
    public ShareProductDetailDialog_ViewBinding(ShareProductDetailDialog target) {
        // Binding must follow setContentView, as it does in the dialog's onCreate; otherwise the
        // required lookups find no views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareProductDetailDialog_ViewBinding(ShareProductDetailDialog target, View source) {
        this.target = target;

        target.ivCloseShare = Utils.findRequiredViewAsType(source, R.id.iv_close_share, "field 'ivCloseShare'", ImageView.class);
        target.ivWeacht = Utils.findRequiredViewAsType(source, R.id.ivWeacht, "field 'ivWeacht'", ImageView.class);
        target.shareWechatTv = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
        target.shareWechatLayout = Utils.findRequiredViewAsType(source, R.id.share_wechat_layout, "field 'shareWechatLayout'", LinearLayout.class);
        target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
        target.shareCircleTv = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
        target.shareCircleLayout = Utils.findRequiredViewAsType(source, R.id.share_circle_layout, "field 'shareCircleLayout'", LinearLayout.class);
        target.ivQrocodes = Utils.findRequiredViewAsType(source, R.id.ivQrocodes, "field 'ivQrocodes'", ImageView.class);
        target.shareQrcodeTv = Utils.findRequiredViewAsType(source, R.id.share_qrcode_tv, "field 'shareQrcodeTv'", TextView.class);
        target.shareQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.share_qrcode_layout, "field 'shareQrcodeLayout'", LinearLayout.class);
        target.ivCopy = Utils.findRequiredViewAsType(source, R.id.ivCopy, "field 'ivCopy'", ImageView.class);
        target.shareCopyTv = Utils.findRequiredViewAsType(source, R.id.share_copy_tv, "field 'shareCopyTv'", TextView.class);
        target.shareCopyLayout = Utils.findRequiredViewAsType(source, R.id.share_copy_layout, "field 'shareCopyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShareProductDetailDialog target = this.target;
        // A second unbind throws because the target reference is cleared first. Afterwards every
        // bound field of the dialog reads as null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCloseShare = null;
        target.ivWeacht = null;
        target.shareWechatTv = null;
        target.shareWechatLayout = null;
        target.ivCircle = null;
        target.shareCircleTv = null;
        target.shareCircleLayout = null;
        target.ivQrocodes = null;
        target.shareQrcodeTv = null;
        target.shareQrcodeLayout = null;
        target.ivCopy = null;
        target.shareCopyTv = null;
        target.shareCopyLayout = null;
    }
}
