/*
 * Connects the fields of a ProductDetailPosterDialog to the views in its window, then clears them
 * again on unbind. The constructor finds each view id under a source view and casts it to the
 * field's type. unbind nulls the same fields and the target reference. A binding object supports
 * one bind and one unbind, because a second unbind throws.
 */
package com.pritefen.live.dialog;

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

/**
 * Implements the ButterKnife Unbinder contract, so the dialog can release all its view references
 * with a single unbind call.
 */
public class ProductDetailPosterDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields were filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ProductDetailPosterDialog target;

  public ProductDetailPosterDialog_ViewBinding(ProductDetailPosterDialog target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // dialog's window. getWindow is called right away, so the dialog must already have its window
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills each field in turn from source. Each id, class and field must match the dialog's
   * declared fields; the quoted field name is used only in the error text.
   */
  public ProductDetailPosterDialog_ViewBinding(ProductDetailPosterDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. A layout change that drops or retypes any of these views therefore fails here,
    // at construction.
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
    target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", SimpleDraweeView.class);
    target.llShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
    target.llShareCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_circle, "field 'llShareCircle'", LinearLayout.class);
    target.ivShareSaveImg = Utils.findRequiredViewAsType(source, R.id.iv_share_save_img, "field 'ivShareSaveImg'", SimpleDraweeView.class);
    target.llShareSaveImg = Utils.findRequiredViewAsType(source, R.id.ll_share_save_img, "field 'llShareSaveImg'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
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

  /**
   * Releases every reference the constructor set, so the views can be collected while the dialog
   * object itself stays alive.
   */
  @Override
  public void unbind() {
    ProductDetailPosterDialog target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any further unbind call reaches the throw above.
    this.target = null;

    // Nulls exactly the fields the constructor filled. A field added to the constructor must also
    // be added here, or its view stays referenced after unbind.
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
