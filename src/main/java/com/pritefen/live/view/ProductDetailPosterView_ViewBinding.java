/*
 * Wires each view field of a ProductDetailPosterView to the child view with the matching resource
 * id, and later clears those fields. The constructor runs one ButterKnife lookup per field, in a
 * fixed order, against a source view. unbind nulls the same 28 fields and detaches the target. The
 * target reference is the only state: it is set once at construction and nulled by the first
 * unbind. The poster's fields are therefore usable only between binding and that single unbind
 * call.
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
import com.pritefen.live.ui.home.view.HomeTagsManagerView;

public class ProductDetailPosterView_ViewBinding implements Unbinder {
  /**
   * The view whose fields get filled; it is non-null from construction until unbind, which uses
   * null to detect a repeated call.
   */
  private ProductDetailPosterView target;

  /**
   * Uses the poster itself as the search root, so every id must be found within the poster's own
   * view hierarchy.
   */
  public ProductDetailPosterView_ViewBinding(ProductDetailPosterView target) {
    this(target, target);
  }

  /**
   * All lookups search only under source, which may differ from target when the views live in a
   * hierarchy other than the target's own.
   */
  public ProductDetailPosterView_ViewBinding(ProductDetailPosterView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // class, naming the quoted field in the message. A layout change that drops or retypes one of
    // these ids therefore fails here at bind time, not later as a null or cast error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivProductBg = Utils.findRequiredViewAsType(source, R.id.iv_product_bg, "field 'ivProductBg'", SimpleDraweeView.class);
    target.ivNewReward = Utils.findRequiredViewAsType(source, R.id.iv_new_reward, "field 'ivNewReward'", ImageView.class);
    target.rlMiddle = Utils.findRequiredViewAsType(source, R.id.rl_middle, "field 'rlMiddle'", RelativeLayout.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlWhole = Utils.findRequiredViewAsType(source, R.id.rl_whole, "field 'rlWhole'", RelativeLayout.class);
    // Each share entry binds its image and its LinearLayout container as separate fields, so code
    // can reach either one.
    target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", SimpleDraweeView.class);
    target.llShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
    target.llShareCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_circle, "field 'llShareCircle'", LinearLayout.class);
    target.ivShareSaveImg = Utils.findRequiredViewAsType(source, R.id.iv_share_save_img, "field 'ivShareSaveImg'", SimpleDraweeView.class);
    target.llShareSaveImg = Utils.findRequiredViewAsType(source, R.id.ll_share_save_img, "field 'llShareSaveImg'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // This id must resolve to a HomeTagsManagerView or a subclass, or binding throws.
    target.homeTagManagerView = Utils.findRequiredViewAsType(source, R.id.home_tag_manager_view, "field 'homeTagManagerView'", HomeTagsManagerView.class);
    target.ivMiniCode = Utils.findRequiredViewAsType(source, R.id.iv_mini_code, "field 'ivMiniCode'", SimpleDraweeView.class);
    target.tvProductAbbreviation = Utils.findRequiredViewAsType(source, R.id.tv_product_abbreviation, "field 'tvProductAbbreviation'", TextView.class);
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'", SimpleDraweeView.class);
    target.tvGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_growth_value, "field 'tvGrowthValue'", TextView.class);
    target.productPromotionStatus = Utils.findRequiredViewAsType(source, R.id.product_promotion_status, "field 'productPromotionStatus'", SimpleDraweeView.class);
    target.tvPromotionStatus = Utils.findRequiredViewAsType(source, R.id.tv_promotion_status, "field 'tvPromotionStatus'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvRecommendForU = Utils.findRequiredViewAsType(source, R.id.tv_recommend_for_u, "field 'tvRecommendForU'", TextView.class);
    target.ivShareSaveVideo = Utils.findRequiredViewAsType(source, R.id.iv_share_save_video, "field 'ivShareSaveVideo'", SimpleDraweeView.class);
    target.llShareSaveVideo = Utils.findRequiredViewAsType(source, R.id.ll_share_save_video, "field 'llShareSaveVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared before the per-view nulling below.
    ProductDetailPosterView target = this.target;
    // A second call finds null here and throws, so unbind may be called at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the target's references to the bound views, so a retained poster
    // does not keep the old view tree reachable. Code in the poster must not use these fields
    // after unbind.
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvDesc = null;
    target.ivProductBg = null;
    target.ivNewReward = null;
    target.rlMiddle = null;
    target.tvVipPrice = null;
    target.tvNormalPrice = null;
    target.rlBottom = null;
    target.rlWhole = null;
    target.ivShareWechat = null;
    target.llShareWechat = null;
    target.ivShareCircle = null;
    target.llShareCircle = null;
    target.ivShareSaveImg = null;
    target.llShareSaveImg = null;
    target.llBottom = null;
    target.homeTagManagerView = null;
    target.ivMiniCode = null;
    target.tvProductAbbreviation = null;
    target.ivLabel = null;
    target.tvGrowthValue = null;
    target.productPromotionStatus = null;
    target.tvPromotionStatus = null;
    target.rlRoot = null;
    target.tvRecommendForU = null;
    target.ivShareSaveVideo = null;
    target.llShareSaveVideo = null;
  }
}
