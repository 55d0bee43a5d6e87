/*
 * Connects the share dialog's fields to the views in its layout. The constructor looks up seven
 * views by resource id, typed as TextView or LinearLayout, and stores them straight into the
 * dialog's package-visible fields, failing if any view is absent or of the wrong type. unbind
 * reverses this by nulling the same fields, and may be called only once per binding.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class OrderShowShareDialog_ViewBinding implements Unbinder {
  private OrderShowShareDialog target;

  /**
   * With no explicit root, views are searched from the window's decor view, so the dialog's
   * content must already be set or the required lookups fail.
   */
  public OrderShowShareDialog_ViewBinding(OrderShowShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderShowShareDialog_ViewBinding(OrderShowShareDialog target, View source) {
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
    OrderShowShareDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly nulling the fields
    // again.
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
