/*
 * Binds the dialog's twenty annotated view fields and later clears them. The constructor finds
 * each view by id under a root view, the dialog's decor view unless one is given, casts it to the
 * field's type and assigns it. unbind drops the target and nulls every field; it works only once.
 */
package com.pritefen.live.ui.dialog.liveshare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ShareLiveSubjectShare_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private ShareLiveSubjectShare target;

  public ShareLiveSubjectShare_ViewBinding(ShareLiveSubjectShare target) {
    // Uses the dialog's decor view as the search root, so the dialog must already have its window
    // and content view, as it does when bound from onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ShareLiveSubjectShare_ViewBinding(ShareLiveSubjectShare target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or its view is of
    // another type, so layout and fields must match exactly.
    target.ivCoverImg = Utils.findRequiredViewAsType(source, R.id.iv_cover_img, "field 'ivCoverImg'", SimpleDraweeView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlPartnerInfo = Utils.findRequiredViewAsType(source, R.id.rl_partner_info, "field 'rlPartnerInfo'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.rlPriceInfo = Utils.findRequiredViewAsType(source, R.id.rl_price_info, "field 'rlPriceInfo'", RelativeLayout.class);
    target.ivMiniCode = Utils.findRequiredViewAsType(source, R.id.iv_mini_code, "field 'ivMiniCode'", SimpleDraweeView.class);
    target.rlMiniCode = Utils.findRequiredViewAsType(source, R.id.rl_mini_code, "field 'rlMiniCode'", RelativeLayout.class);
    target.rlProductShareMain = Utils.findRequiredViewAsType(source, R.id.rl_product_share_main, "field 'rlProductShareMain'", RelativeLayout.class);
    target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", SimpleDraweeView.class);
    target.llShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
    target.llShareCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_circle, "field 'llShareCircle'", LinearLayout.class);
    target.ivShareSaveImg = Utils.findRequiredViewAsType(source, R.id.iv_share_save_img, "field 'ivShareSaveImg'", SimpleDraweeView.class);
    target.llShareSaveImg = Utils.findRequiredViewAsType(source, R.id.ll_share_save_img, "field 'llShareSaveImg'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlWhole = Utils.findRequiredViewAsType(source, R.id.rl_whole, "field 'rlWhole'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareLiveSubjectShare target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first lets the check above catch any later call.
    this.target = null;

    // Nulling every field releases the views; any dialog code that runs after this and touches a
    // field will throw a NullPointerException.
    target.ivCoverImg = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.rlPartnerInfo = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.rlPriceInfo = null;
    target.ivMiniCode = null;
    target.rlMiniCode = null;
    target.rlProductShareMain = null;
    target.ivShareWechat = null;
    target.llShareWechat = null;
    target.ivShareCircle = null;
    target.llShareCircle = null;
    target.ivShareSaveImg = null;
    target.llShareSaveImg = null;
    target.llBottom = null;
    target.rlWhole = null;
    target.ivClose = null;
    target.rlMain = null;
  }
}
