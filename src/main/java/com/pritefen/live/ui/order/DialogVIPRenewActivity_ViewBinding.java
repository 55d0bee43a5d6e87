/*
 * ButterKnife binder for DialogVIPRenewActivity, created when the activity calls
 * ButterKnife.bind(this) in onCreate. The constructor looks up each bound id under a root view and
 * assigns it to the matching activity field. unbind nulls those fields again and can run only
 * once.
 */
package com.pritefen.live.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.CountDownView;

public class DialogVIPRenewActivity_ViewBinding implements Unbinder {
  private DialogVIPRenewActivity target;

  /**
   * With no root view given, the window's decor view is searched, so any view in the activity's
   * window can be bound.
   */
  public DialogVIPRenewActivity_ViewBinding(DialogVIPRenewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogVIPRenewActivity_ViewBinding(DialogVIPRenewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, and the
    // message names the field. A layout change therefore fails at bind time rather than as a later
    // null.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDown, "field 'countDownView'", CountDownView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.qrcode_tips_image, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.btnrenew = Utils.findRequiredViewAsType(source, R.id.btnrenew, "field 'btnrenew'", Button.class);
    target.mQrcodeSaveLayout = Utils.findRequiredViewAsType(source, R.id.qrcode_save_layout, "field 'mQrcodeSaveLayout'", LinearLayout.class);
    target.mCommpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'mCommpleteQrcodeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DialogVIPRenewActivity target = this.target;
    // A second unbind fails at once instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.countDownView = null;
    target.simpleDraweeView = null;
    target.btnrenew = null;
    target.mQrcodeSaveLayout = null;
    target.mCommpleteQrcodeLayout = null;
  }
}
