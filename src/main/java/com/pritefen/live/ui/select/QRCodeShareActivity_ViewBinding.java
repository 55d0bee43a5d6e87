/*
 * Binds the views of a QR-code share screen into fields of QRCodeShareActivity, and clears them
 * again. The one-argument constructor passes the window's decor view to the two-argument one as
 * the root for lookups. That constructor looks up each view by id, checks its type and stores it
 * in the matching field of the target. unbind sets all seventeen fields to null and drops the
 * target, so a binding can be cleared only once.
 */
package com.pritefen.live.ui.select;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class QRCodeShareActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards; unbind uses that null to detect a
   * second call.
   */
  private QRCodeShareActivity target;

  public QRCodeShareActivity_ViewBinding(QRCodeShareActivity target) {
    // Searches the whole window. The listed ids must already be in the window content, so this can
    // work only after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeShareActivity_ViewBinding(QRCodeShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted string names the field in that error message.
    target.mQrcodeTitleText = Utils.findRequiredViewAsType(source, R.id.qrcode_title_tv, "field 'mQrcodeTitleText'", TextView.class);
    target.mQrcodeTipsImage = Utils.findRequiredViewAsType(source, R.id.qrcode_tips_image, "field 'mQrcodeTipsImage'", SimpleDraweeView.class);
    target.mQrcodeTipsText = Utils.findRequiredViewAsType(source, R.id.qrcode_tips_tv, "field 'mQrcodeTipsText'", TextView.class);
    target.mQrcodeQrcodeImage = Utils.findRequiredViewAsType(source, R.id.qrcode_qrcode_iv, "field 'mQrcodeQrcodeImage'", SimpleDraweeView.class);
    target.mQrcodePriceText = Utils.findRequiredViewAsType(source, R.id.qrcode_price_tv, "field 'mQrcodePriceText'", TextView.class);
    target.mQrcodeInfoText = Utils.findRequiredViewAsType(source, R.id.qrcode_info_tv, "field 'mQrcodeInfoText'", TextView.class);
    target.mQrcodeLogoImage = Utils.findRequiredViewAsType(source, R.id.qrcode_logo_iv, "field 'mQrcodeLogoImage'", SimpleDraweeView.class);
    target.mCompleteInfoLayout = Utils.findRequiredViewAsType(source, R.id.complete_info_layout, "field 'mCompleteInfoLayout'", LinearLayout.class);
    target.mCommpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'mCommpleteQrcodeLayout'", RelativeLayout.class);
    target.qrcodeMiddleLayout = Utils.findRequiredViewAsType(source, R.id.qrcode_middle_layout, "field 'qrcodeMiddleLayout'", RelativeLayout.class);
    target.ivShareSaveImg = Utils.findRequiredViewAsType(source, R.id.iv_share_save_img, "field 'ivShareSaveImg'", SimpleDraweeView.class);
    target.llShareSaveImg = Utils.findRequiredViewAsType(source, R.id.ll_share_save_img, "field 'llShareSaveImg'", LinearLayout.class);
    target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
    target.llShareCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_circle, "field 'llShareCircle'", LinearLayout.class);
    target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", SimpleDraweeView.class);
    target.llShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    target.commpleteMaxLayout = Utils.findRequiredViewAsType(source, R.id.commplete_max_layout, "field 'commpleteMaxLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QRCodeShareActivity target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as cleared before the fields are nulled, so a repeated call hits the check
    // above.
    this.target = null;

    // Dropping each view reference keeps the activity from holding the old view tree once the
    // bindings are cleared.
    target.mQrcodeTitleText = null;
    target.mQrcodeTipsImage = null;
    target.mQrcodeTipsText = null;
    target.mQrcodeQrcodeImage = null;
    target.mQrcodePriceText = null;
    target.mQrcodeInfoText = null;
    target.mQrcodeLogoImage = null;
    target.mCompleteInfoLayout = null;
    target.mCommpleteQrcodeLayout = null;
    target.qrcodeMiddleLayout = null;
    target.ivShareSaveImg = null;
    target.llShareSaveImg = null;
    target.ivShareCircle = null;
    target.llShareCircle = null;
    target.ivShareWechat = null;
    target.llShareWechat = null;
    target.commpleteMaxLayout = null;
  }
}
