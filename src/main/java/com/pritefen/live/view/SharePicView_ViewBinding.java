/*
 * Connects SharePicView's view fields to the views in its inflated layout and later releases them.
 * The constructor looks up each view by id and assigns it to the matching field, failing if a
 * required view is missing or has a different type; the quoted field name is used in the error
 * message. unbind nulls every field and the stored target, so it can succeed only once, and a
 * second call throws IllegalStateException.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class SharePicView_ViewBinding implements Unbinder {
  private SharePicView target;

  /**
   * SharePicView is itself the View holding the inflated layout, so it serves as both the target
   * and the root to search.
   */
  public SharePicView_ViewBinding(SharePicView target) {
    this(target, target);
  }

  public SharePicView_ViewBinding(SharePicView target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is not found or the type
    // does not match.
    target.ivShareAvatar = Utils.findRequiredViewAsType(source, R.id.iv_share_avatar, "field 'ivShareAvatar'", SimpleDraweeView.class);
    target.tvShareUserName = Utils.findRequiredViewAsType(source, R.id.tv_share_user_name, "field 'tvShareUserName'", TextView.class);
    target.tvShareActionTime = Utils.findRequiredViewAsType(source, R.id.tv_share_action_time, "field 'tvShareActionTime'", TextView.class);
    target.tvShareTypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_share_type_info, "field 'tvShareTypeInfo'", TextView.class);
    target.rlShareTop = Utils.findRequiredViewAsType(source, R.id.rl_share_top, "field 'rlShareTop'", RelativeLayout.class);
    target.tvShareProductNote = Utils.findRequiredViewAsType(source, R.id.tv_share_product_note, "field 'tvShareProductNote'", TextView.class);
    target.ivShareProductImg = Utils.findRequiredViewAsType(source, R.id.iv_share_product_img, "field 'ivShareProductImg'", SimpleDraweeView.class);
    target.ivShareQrcode = Utils.findRequiredViewAsType(source, R.id.iv_share_qrcode, "field 'ivShareQrcode'", SimpleDraweeView.class);
    target.tvShareVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_share_vip_price, "field 'tvShareVipPrice'", TextView.class);
    target.tvShareVipNote = Utils.findRequiredViewAsType(source, R.id.tv_share_vip_note, "field 'tvShareVipNote'", TextView.class);
    target.ivShareSaveImg = Utils.findRequiredViewAsType(source, R.id.iv_share_save_img, "field 'ivShareSaveImg'", SimpleDraweeView.class);
    target.llShareSaveImg = Utils.findRequiredViewAsType(source, R.id.ll_share_save_img, "field 'llShareSaveImg'", LinearLayout.class);
    target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
    target.llShareCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_circle, "field 'llShareCircle'", LinearLayout.class);
    target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", SimpleDraweeView.class);
    target.llShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    target.ivShareClose = Utils.findRequiredViewAsType(source, R.id.iv_share_close, "field 'ivShareClose'", ImageView.class);
    // rlShareLayout is the container that SharePicView draws into the bitmap when saving or
    // sharing.
    target.rlShareLayout = Utils.findRequiredViewAsType(source, R.id.rl_share_layout, "field 'rlShareLayout'", RelativeLayout.class);
    target.tvShareOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_share_origin_price, "field 'tvShareOriginPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so that this.target can be cleared before the fields are.
    SharePicView target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, SharePicView code that touches these fields, such as its click
    // handlers, would throw NullPointerException.
    target.ivShareAvatar = null;
    target.tvShareUserName = null;
    target.tvShareActionTime = null;
    target.tvShareTypeInfo = null;
    target.rlShareTop = null;
    target.tvShareProductNote = null;
    target.ivShareProductImg = null;
    target.ivShareQrcode = null;
    target.tvShareVipPrice = null;
    target.tvShareVipNote = null;
    target.ivShareSaveImg = null;
    target.llShareSaveImg = null;
    target.ivShareCircle = null;
    target.llShareCircle = null;
    target.ivShareWechat = null;
    target.llShareWechat = null;
    target.ivShareClose = null;
    target.rlShareLayout = null;
    target.tvShareOriginPrice = null;
  }
}
