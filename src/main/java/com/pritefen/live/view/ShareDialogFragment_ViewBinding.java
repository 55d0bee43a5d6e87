/*
 * Holds the ButterKnife binding for ShareDialogFragment. ButterKnife.bind in onCreateDialog
 * creates it to fill the fragment's view fields from the inflated layout, and onDestroyView calls
 * unbind to clear them again.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
  private ShareDialogFragment target;

  /**
   * Each lookup finds a view by id and casts it to the field's type. A missing id or a wrong type
   * throws at bind time, with a message naming the field.
   */
  public ShareDialogFragment_ViewBinding(ShareDialogFragment target, View source) {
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
    target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tvEarnings, "field 'tvEarnings'", TextView.class);
    target.llEarnings = Utils.findRequiredViewAsType(source, R.id.llEarnings, "field 'llEarnings'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.ivQrocodes = Utils.findRequiredViewAsType(source, R.id.ivQrocodes, "field 'ivQrocodes'", ImageView.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
    target.ivWeacht = Utils.findRequiredViewAsType(source, R.id.ivWeacht, "field 'ivWeacht'", ImageView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.ivCopy, "field 'ivCopy'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareDialogFragment target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the destroyed view hierarchy be released while the fragment
    // instance lives on.
    target.mWechatText = null;
    target.mWechatLayout = null;
    target.mCircleText = null;
    target.mCircleLayout = null;
    target.mCopyText = null;
    target.mCopyLayout = null;
    target.mQrcodeText = null;
    target.mQrcodeLayout = null;
    target.mCancelLayout = null;
    target.tvEarnings = null;
    target.llEarnings = null;
    target.llShare = null;
    target.ivQrocodes = null;
    target.ivCircle = null;
    target.ivWeacht = null;
    target.ivCopy = null;
  }
}
