/*
 * Binds TransmitDialogFragment's nine view fields to views found in a given root, and nulls them
 * again on unbind. It attaches no click listeners, because the fragment wires its own in
 * onCreateDialog.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class TransmitDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which lets a second unbind call be detected.
   */
  private TransmitDialogFragment target;

  /**
   * Each lookup fails with an exception when the id is missing from source or the view has a
   * different type. The quoted text names the field in that message.
   */
  public TransmitDialogFragment_ViewBinding(TransmitDialogFragment target, View source) {
    this.target = target;

    target.mWechatText = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'mWechatText'", TextView.class);
    target.mWechatLayout = Utils.findRequiredViewAsType(source, R.id.share_wechat_layout, "field 'mWechatLayout'", LinearLayout.class);
    target.mCircleText = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'mCircleText'", TextView.class);
    target.mCircleLayout = Utils.findRequiredViewAsType(source, R.id.share_circle_layout, "field 'mCircleLayout'", LinearLayout.class);
    target.mCopyText = Utils.findRequiredViewAsType(source, R.id.share_copy_tv, "field 'mCopyText'", TextView.class);
    target.mCopyLayout = Utils.findRequiredViewAsType(source, R.id.share_copy_layout, "field 'mCopyLayout'", LinearLayout.class);
    target.mQrcodeText = Utils.findRequiredViewAsType(source, R.id.share_qrcode_tv, "field 'mQrcodeText'", TextView.class);
    target.mQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.share_qrcode_layout, "field 'mQrcodeLayout'", LinearLayout.class);
    target.mCancelLayout = Utils.findRequiredViewAsType(source, R.id.share_cancel_layout, "field 'mCancelLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransmitDialogFragment target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so that if later steps fail the binding still counts
    // as released.
    this.target = null;

    target.mWechatText = null;
    target.mWechatLayout = null;
    target.mCircleText = null;
    target.mCircleLayout = null;
    target.mCopyText = null;
    target.mCopyLayout = null;
    target.mQrcodeText = null;
    target.mQrcodeLayout = null;
    target.mCancelLayout = null;
  }
}
