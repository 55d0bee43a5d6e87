/*
 * Finds each of SubjectShareDialog's eight view fields by resource id and assigns it, and unbind()
 * sets them back to null once. An id absent from the dialog's layout, or an id bound to another
 * widget type, fails at bind time rather than on first use.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class SubjectShareDialog_ViewBinding implements Unbinder {
  private SubjectShareDialog target;

  public SubjectShareDialog_ViewBinding(SubjectShareDialog target) {
    // Searches from the window's decor view, which holds the content set by setContentView().
    this(target, target.getWindow().getDecorView());
  }

  public SubjectShareDialog_ViewBinding(SubjectShareDialog target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message for a missing or mistyped view.
    target.ivCloseShare = Utils.findRequiredViewAsType(source, R.id.iv_close_share, "field 'ivCloseShare'", ImageView.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    target.ivWeacht = Utils.findRequiredViewAsType(source, R.id.ivWeacht, "field 'ivWeacht'", ImageView.class);
    target.shareWechatTv = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
    target.shareWechatLayout = Utils.findRequiredViewAsType(source, R.id.share_wechat_layout, "field 'shareWechatLayout'", LinearLayout.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
    target.shareCircleTv = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
    target.shareCircleLayout = Utils.findRequiredViewAsType(source, R.id.share_circle_layout, "field 'shareCircleLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubjectShareDialog target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseShare = null;
    target.rlClose = null;
    target.ivWeacht = null;
    target.shareWechatTv = null;
    target.shareWechatLayout = null;
    target.ivCircle = null;
    target.shareCircleTv = null;
    target.shareCircleLayout = null;
  }
}
