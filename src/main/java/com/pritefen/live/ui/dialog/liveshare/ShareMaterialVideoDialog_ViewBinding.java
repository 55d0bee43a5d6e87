/*
 * Connects each view field of the share dialog to the view with the matching id, and later clears
 * those fields. The one-argument constructor searches the dialog window's decor view, so
 * setContentView must have run first; the two-argument constructor searches any root it is given.
 * Every lookup is required and typed, so a missing id or a view of another class stops binding
 * with an exception whose message names the field. unbind nulls the fields so the dialog no longer
 * refers to its views, and it may run only once.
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
import com.pritefen.live.ui.home.view.HomeTagsManagerView;

public class ShareMaterialVideoDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks bindings that were already cleared.
   */
  private ShareMaterialVideoDialog target;

  public ShareMaterialVideoDialog_ViewBinding(ShareMaterialVideoDialog target) {
    // getWindow() must be non-null and the content already set, or the required lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShareMaterialVideoDialog_ViewBinding(ShareMaterialVideoDialog target, View source) {
    this.target = target;

    // Each call casts the found view to the given class, so an id bound to the wrong view type
    // fails here rather than at first use.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvRecommendForU = Utils.findRequiredViewAsType(source, R.id.tv_recommend_for_u, "field 'tvRecommendForU'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivProductBg = Utils.findRequiredViewAsType(source, R.id.iv_product_bg, "field 'ivProductBg'", SimpleDraweeView.class);
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'", SimpleDraweeView.class);
    target.ivNewReward = Utils.findRequiredViewAsType(source, R.id.iv_new_reward, "field 'ivNewReward'", ImageView.class);
    target.productPromotionStatus = Utils.findRequiredViewAsType(source, R.id.product_promotion_status, "field 'productPromotionStatus'", SimpleDraweeView.class);
    target.tvPromotionStatus = Utils.findRequiredViewAsType(source, R.id.tv_promotion_status, "field 'tvPromotionStatus'", TextView.class);
    target.rlMiddle = Utils.findRequiredViewAsType(source, R.id.rl_middle, "field 'rlMiddle'", RelativeLayout.class);
    // HomeTagsManagerView is a custom view, so the layout's view with this id must be that class
    // or a subclass of it.
    target.homeTagManagerView = Utils.findRequiredViewAsType(source, R.id.home_tag_manager_view, "field 'homeTagManagerView'", HomeTagsManagerView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    target.ivMiniCode = Utils.findRequiredViewAsType(source, R.id.iv_mini_code, "field 'ivMiniCode'", SimpleDraweeView.class);
    target.tvProductAbbreviation = Utils.findRequiredViewAsType(source, R.id.tv_product_abbreviation, "field 'tvProductAbbreviation'", TextView.class);
    target.tvGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_growth_value, "field 'tvGrowthValue'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // This container is later handed to ShareManager.saveImage, so the layout must give it this
    // id.
    target.rlProductShareMain = Utils.findRequiredViewAsType(source, R.id.rl_product_share_main, "field 'rlProductShareMain'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", SimpleDraweeView.class);
    target.llShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
    target.llShareCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_circle, "field 'llShareCircle'", LinearLayout.class);
    target.ivShareSaveImg = Utils.findRequiredViewAsType(source, R.id.iv_share_save_img, "field 'ivShareSaveImg'", SimpleDraweeView.class);
    target.llShareSaveImg = Utils.findRequiredViewAsType(source, R.id.ll_share_save_img, "field 'llShareSaveImg'", LinearLayout.class);
    target.ivShareSaveVideo = Utils.findRequiredViewAsType(source, R.id.iv_share_save_video, "field 'ivShareSaveVideo'", SimpleDraweeView.class);
    target.llShareSaveVideo = Utils.findRequiredViewAsType(source, R.id.ll_share_save_video, "field 'llShareSaveVideo'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlWhole = Utils.findRequiredViewAsType(source, R.id.rl_whole, "field 'rlWhole'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  /**
   * Reads and clears the reference first, so a second call hits the check and throws instead of
   * nulling the fields again.
   */
  @Override
  public void unbind() {
    ShareMaterialVideoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any dialog code that reads these fields sees null.
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvRecommendForU = null;
    target.tvDesc = null;
    target.ivProductBg = null;
    target.ivLabel = null;
    target.ivNewReward = null;
    target.productPromotionStatus = null;
    target.tvPromotionStatus = null;
    target.rlMiddle = null;
    target.homeTagManagerView = null;
    target.tvVipPrice = null;
    target.tvNormalPrice = null;
    target.ivMiniCode = null;
    target.tvProductAbbreviation = null;
    target.tvGrowthValue = null;
    target.rlBottom = null;
    target.rlProductShareMain = null;
    target.rlMain = null;
    target.ivShareWechat = null;
    target.llShareWechat = null;
    target.ivShareCircle = null;
    target.llShareCircle = null;
    target.ivShareSaveImg = null;
    target.llShareSaveImg = null;
    target.ivShareSaveVideo = null;
    target.llShareSaveVideo = null;
    target.llBottom = null;
    target.rlWhole = null;
    // With this line all thirty fields bound in the constructor have been cleared.
    target.ivClose = null;
  }
}
