/*
 * Fills the @BindView fields of a PosterCommonView with its child views and clears them on unbind.
 * The constructor finds each id under a source view with a required, typed lookup. unbind nulls
 * the target reference and the same fields, and a second unbind throws.
 */
package com.pritefen.live.dialog.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;

public class PosterCommonView_ViewBinding implements Unbinder {
  /**
   * The view whose fields were filled. unbind sets it to null, which marks the binding as
   * released.
   */
  private PosterCommonView target;

  public PosterCommonView_ViewBinding(PosterCommonView target) {
    // Uses the view itself as the search root, because initView inflates the card's children
    // directly into it.
    this(target, target);
  }

  /**
   * Each lookup throws if the id is missing under source or the view has a different class. A
   * layout edit that removes or retypes one of these views therefore fails here, at construction.
   */
  public PosterCommonView_ViewBinding(PosterCommonView target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message. The id and class must match the
    // matching @BindView field in PosterCommonView.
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
    target.homeTagManagerView = Utils.findRequiredViewAsType(source, R.id.home_tag_manager_view, "field 'homeTagManagerView'", HomeTagsManagerView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    target.ivMiniCode = Utils.findRequiredViewAsType(source, R.id.iv_mini_code, "field 'ivMiniCode'", SimpleDraweeView.class);
    target.tvProductAbbreviation = Utils.findRequiredViewAsType(source, R.id.tv_product_abbreviation, "field 'tvProductAbbreviation'", TextView.class);
    target.tvGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_growth_value, "field 'tvGrowthValue'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlWhole = Utils.findRequiredViewAsType(source, R.id.rl_whole, "field 'rlWhole'", RelativeLayout.class);
  }

  /**
   * Releases the view references so the views can be collected even while the PosterCommonView
   * object is still referenced.
   */
  @Override
  public void unbind() {
    PosterCommonView target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call reaches the throw above.
    this.target = null;

    // Must null exactly the fields set in the constructor. A field added there but not here keeps
    // its view referenced after unbind.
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
    target.rlWhole = null;
  }
}
