/*
 * Binds each view field of ShareLiveProductShare to its view by id and later releases them. This
 * is the generated class that ButterKnife.bind(this) finds by appending _ViewBinding to the
 * target's class name. The constructor looks up each id in the source view and fails with an
 * exception naming the field if a view is missing or of the wrong type. unbind nulls the same
 * fields and may run only once per instance.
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

/**
 * ButterKnife creates an instance during bind and returns it to the caller as an Unbinder.
 */
public class ShareLiveProductShare_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks bindings that have already been cleared.
   */
  private ShareLiveProductShare target;

  /**
   * Uses the dialog window's decor view as the search root, so setContentView must have run before
   * binding.
   */
  public ShareLiveProductShare_ViewBinding(ShareLiveProductShare target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareLiveProductShare_ViewBinding(ShareLiveProductShare target, View source) {
    this.target = target;

    // findRequiredViewAsType casts to the given class and uses the quoted description in its error
    // message if the id is absent.
    target.ivCoverImg = Utils.findRequiredViewAsType(source, R.id.iv_cover_img, "field 'ivCoverImg'", SimpleDraweeView.class);
    target.tvPromotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_title, "field 'tvPromotionTitle'", TextView.class);
    target.tvPromotionNote = Utils.findRequiredViewAsType(source, R.id.tv_promotion_note, "field 'tvPromotionNote'", TextView.class);
    target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    target.rlCoverImg = Utils.findRequiredViewAsType(source, R.id.rl_cover_img, "field 'rlCoverImg'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlPartnerInfo = Utils.findRequiredViewAsType(source, R.id.rl_partner_info, "field 'rlPartnerInfo'", RelativeLayout.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.tvSpecialOneSale = Utils.findRequiredViewAsType(source, R.id.tv_special_one_sale, "field 'tvSpecialOneSale'", TextView.class);
    target.tvSpecialTwoSale = Utils.findRequiredViewAsType(source, R.id.tv_special_two_sale, "field 'tvSpecialTwoSale'", TextView.class);
    target.tvSpecialThreeSale = Utils.findRequiredViewAsType(source, R.id.tv_special_three_sale, "field 'tvSpecialThreeSale'", TextView.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", RelativeLayout.class);
    target.rlPriceInfo = Utils.findRequiredViewAsType(source, R.id.rl_price_info, "field 'rlPriceInfo'", RelativeLayout.class);
    target.ivMiniCode = Utils.findRequiredViewAsType(source, R.id.iv_mini_code, "field 'ivMiniCode'", SimpleDraweeView.class);
    target.rlMiniCode = Utils.findRequiredViewAsType(source, R.id.rl_mini_code, "field 'rlMiniCode'", RelativeLayout.class);
    target.tvMiniCode = Utils.findRequiredViewAsType(source, R.id.tv_mini_code, "field 'tvMiniCode'", TextView.class);
    // findRequiredView, with no type check, is used here because viewOccupy is declared as a plain
    // View.
    target.viewOccupy = Utils.findRequiredView(source, R.id.view_occupy, "field 'viewOccupy'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareLiveProductShare target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling each field drops the dialog's references to its views; the fields cannot be used
    // again until another bind.
    target.ivCoverImg = null;
    target.tvPromotionTitle = null;
    target.tvPromotionNote = null;
    target.rlRefund = null;
    target.rlCoverImg = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.rlPartnerInfo = null;
    target.tvVipPrice = null;
    target.tvNormalPrice = null;
    target.rlPrice = null;
    target.tvSpecialOneSale = null;
    target.tvSpecialTwoSale = null;
    target.tvSpecialThreeSale = null;
    target.llTags = null;
    target.llLeft = null;
    target.rlPriceInfo = null;
    target.ivMiniCode = null;
    target.rlMiniCode = null;
    target.tvMiniCode = null;
    target.viewOccupy = null;
    target.tvTitle = null;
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
    target.ivClose = null;
    target.tvPromotion = null;
  }
}
