/*
 * Looks up SuperVipShareDialog's eight view fields by resource id in its constructor and clears
 * them in unbind(), holding the dialog in between. The search runs over the views already in the
 * window, so the layout the dialog sets in onCreate() must be in place first. An id absent from
 * that layout, or one bound to another widget type, fails at bind time.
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

public class SuperVipShareDialog_ViewBinding implements Unbinder {
  private SuperVipShareDialog target;

  public SuperVipShareDialog_ViewBinding(SuperVipShareDialog target) {
    // Uses the decor view, which contains the content view installed by the dialog's onCreate().
    this(target, target.getWindow().getDecorView());
  }

  public SuperVipShareDialog_ViewBinding(SuperVipShareDialog target, View source) {
    this.target = target;

    target.ivCloseShare = Utils.findRequiredViewAsType(source, R.id.iv_close_share, "field 'ivCloseShare'", ImageView.class);
    target.ivWeacht = Utils.findRequiredViewAsType(source, R.id.ivWeacht, "field 'ivWeacht'", ImageView.class);
    target.shareWechatTv = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
    target.shareWechatLayout = Utils.findRequiredViewAsType(source, R.id.share_wechat_layout, "field 'shareWechatLayout'", LinearLayout.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
    target.shareCircleTv = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
    target.shareCircleLayout = Utils.findRequiredViewAsType(source, R.id.share_circle_layout, "field 'shareCircleLayout'", LinearLayout.class);
    // Field order does not matter here, since each lookup is independent of the others.
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SuperVipShareDialog target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseShare = null;
    target.ivWeacht = null;
    target.shareWechatTv = null;
    target.shareWechatLayout = null;
    target.ivCircle = null;
    target.shareCircleTv = null;
    target.shareCircleLayout = null;
    target.rlClose = null;
  }
}
