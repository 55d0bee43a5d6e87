/*
 * Connects ShareDialog's nine view fields to their ids and later clears them. Each lookup uses
 * findRequiredViewAsType, which throws if the id is missing or the view has another type, and
 * names the quoted field in the message. unbind works once only: it nulls the target first, so a
 * second call throws IllegalStateException.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  public ShareDialog_ViewBinding(ShareDialog target) {
    // Searches the dialog window's decor view, which holds the content only after setContentView
    // has run in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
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
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeat unbind fails at the null check above.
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
