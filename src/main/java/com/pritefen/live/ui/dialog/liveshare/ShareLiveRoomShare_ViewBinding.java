/*
 * Binds the share dialog's view fields by id and clears them again. The constructor finds each
 * view in a source view, which by default is the dialog's window decor view, and assigns it to the
 * dialog's package-visible field. unbind() nulls the same fields. It works only once per binding,
 * because it clears the stored target first and throws if that target is already null. Once
 * unbound, the dialog's null checks in dealShowType and onFinish take their skip paths.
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

public class ShareLiveRoomShare_ViewBinding implements Unbinder {
  /**
   * The target is non-null while the binding is active. unbind() uses it as a once-only guard.
   */
  private ShareLiveRoomShare target;

  public ShareLiveRoomShare_ViewBinding(ShareLiveRoomShare target) {
    // This constructor needs getWindow() to be non-null and its decor view to hold the dialog's
    // layout, so it only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ShareLiveRoomShare_ViewBinding(ShareLiveRoomShare target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the source
    // or the view has a different type. A bad layout therefore fails at bind time, not later in
    // dealData.
    target.ivPartnerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_partner_avatar, "field 'ivPartnerAvatar'", SimpleDraweeView.class);
    target.tvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'tvPartnerName'", TextView.class);
    target.rlInfoTop = Utils.findRequiredViewAsType(source, R.id.rl_info_top, "field 'rlInfoTop'", RelativeLayout.class);
    target.ivCoverImg = Utils.findRequiredViewAsType(source, R.id.iv_cover_img, "field 'ivCoverImg'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvLiveRoom = Utils.findRequiredViewAsType(source, R.id.tv_live_room, "field 'tvLiveRoom'", TextView.class);
    target.llPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_person_info, "field 'llPersonInfo'", RelativeLayout.class);
    target.rlCoverBg = Utils.findRequiredViewAsType(source, R.id.rl_cover_bg, "field 'rlCoverBg'", RelativeLayout.class);
    target.ivMiniCode = Utils.findRequiredViewAsType(source, R.id.iv_mini_code, "field 'ivMiniCode'", SimpleDraweeView.class);
    target.rlMiniCode = Utils.findRequiredViewAsType(source, R.id.rl_mini_code, "field 'rlMiniCode'", RelativeLayout.class);
    target.rlProductShareMain = Utils.findRequiredViewAsType(source, R.id.rl_product_share_main, "field 'rlProductShareMain'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", SimpleDraweeView.class);
    target.llShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
    target.llShareCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_circle, "field 'llShareCircle'", LinearLayout.class);
    target.ivShareSaveImg = Utils.findRequiredViewAsType(source, R.id.iv_share_save_img, "field 'ivShareSaveImg'", SimpleDraweeView.class);
    target.llShareSaveImg = Utils.findRequiredViewAsType(source, R.id.ll_share_save_img, "field 'llShareSaveImg'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlWhole = Utils.findRequiredViewAsType(source, R.id.rl_whole, "field 'rlWhole'", RelativeLayout.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareLiveRoomShare target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound by the constructor is nulled here, so the dialog keeps no references to
    // these views.
    target.ivPartnerAvatar = null;
    target.tvPartnerName = null;
    target.rlInfoTop = null;
    target.ivCoverImg = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvPoint = null;
    target.tvLiveRoom = null;
    target.llPersonInfo = null;
    target.rlCoverBg = null;
    target.ivMiniCode = null;
    target.rlMiniCode = null;
    target.rlProductShareMain = null;
    target.rlMain = null;
    target.ivShareWechat = null;
    target.llShareWechat = null;
    target.ivShareCircle = null;
    target.llShareCircle = null;
    target.ivShareSaveImg = null;
    target.llShareSaveImg = null;
    target.llBottom = null;
    target.rlWhole = null;
    target.ivPoint = null;
  }
}
