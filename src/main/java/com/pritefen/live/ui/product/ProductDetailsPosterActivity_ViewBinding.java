/*
 * Wires the views of a product poster screen into the fields of ProductDetailsPosterActivity and
 * later releases them. A constructor looks up each view by resource id under a root view and casts
 * it to the field's declared type. The one-argument form uses the activity window's decor view as
 * that root. unbind nulls the same twenty-eight fields the constructor filled and drops the
 * activity reference. Construction must come before any use of those fields, and unbind may run
 * only once.
 */
package com.pritefen.live.ui.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.ui.home.view.HomePriceView;

public class ProductDetailsPosterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private ProductDetailsPosterActivity target;

  public ProductDetailsPosterActivity_ViewBinding(ProductDetailsPosterActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsPosterActivity_ViewBinding(ProductDetailsPosterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is of another class; the
    // quoted field text only feeds that exception message. A layout lacking any one of these ids
    // stops binding at that line, leaving every later field unset.
    target.ivSelectorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_selector_avatar, "field 'ivSelectorAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProductIntro = Utils.findRequiredViewAsType(source, R.id.tv_product_intro, "field 'tvProductIntro'", TextView.class);
    target.ivSquareImg = Utils.findRequiredViewAsType(source, R.id.iv_square_img, "field 'ivSquareImg'", SimpleDraweeView.class);
    target.tvNormalPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_normal_price_tag, "field 'tvNormalPriceTag'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", HomePriceView.class);
    target.rlMid = Utils.findRequiredViewAsType(source, R.id.rl_mid, "field 'rlMid'", RelativeLayout.class);
    target.rlPosterMid = Utils.findRequiredViewAsType(source, R.id.rl_poster_mid, "field 'rlPosterMid'", RelativeLayout.class);
    target.ivMiniCode = Utils.findRequiredViewAsType(source, R.id.iv_mini_code, "field 'ivMiniCode'", SimpleDraweeView.class);
    target.tvMiniNoteFirst = Utils.findRequiredViewAsType(source, R.id.tv_mini_note_first, "field 'tvMiniNoteFirst'", TextView.class);
    target.tvMiniNoteSecond = Utils.findRequiredViewAsType(source, R.id.tv_mini_note_second, "field 'tvMiniNoteSecond'", TextView.class);
    // Looked up as a LinearLayout, so changing that view to another class in the layout makes this
    // cast fail when binding.
    target.rlProductShareMain = Utils.findRequiredViewAsType(source, R.id.rl_product_share_main, "field 'rlProductShareMain'", LinearLayout.class);
    target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", SimpleDraweeView.class);
    target.llShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
    target.llShareCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_circle, "field 'llShareCircle'", LinearLayout.class);
    target.ivShareSaveImg = Utils.findRequiredViewAsType(source, R.id.iv_share_save_img, "field 'ivShareSaveImg'", SimpleDraweeView.class);
    target.llShareSaveImg = Utils.findRequiredViewAsType(source, R.id.ll_share_save_img, "field 'llShareSaveImg'", LinearLayout.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_sub_title, "field 'tvProductSubTitle'", TextView.class);
    target.llDivideInfo = Utils.findRequiredViewAsType(source, R.id.ll_divide_info, "field 'llDivideInfo'", LinearLayout.class);
    target.ivGoodStuff = Utils.findRequiredViewAsType(source, R.id.iv_good_stuff, "field 'ivGoodStuff'", ImageView.class);
    target.discountAmount = Utils.findRequiredViewAsType(source, R.id.discount_amount, "field 'discountAmount'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvProductMerchtype = Utils.findRequiredViewAsType(source, R.id.tv_product_merchtype, "field 'tvProductMerchtype'", TextView.class);
    target.rlWhole = Utils.findRequiredViewAsType(source, R.id.rl_whole, "field 'rlWhole'", RelativeLayout.class);
    target.tvPreheatDate = Utils.findRequiredViewAsType(source, R.id.tv_preheat_date, "field 'tvPreheatDate'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before clearing means a second call sees null and
    // throws rather than clearing again.
    ProductDetailsPosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any code in the activity that reads these fields gets null, so view access
    // must not outlive the unbind call.
    target.ivSelectorAvatar = null;
    target.tvName = null;
    target.tvProductIntro = null;
    target.ivSquareImg = null;
    target.tvNormalPriceTag = null;
    target.tvNormalPrice = null;
    target.rlMid = null;
    target.rlPosterMid = null;
    target.ivMiniCode = null;
    target.tvMiniNoteFirst = null;
    target.tvMiniNoteSecond = null;
    target.rlProductShareMain = null;
    target.ivShareWechat = null;
    target.llShareWechat = null;
    target.ivShareCircle = null;
    target.llShareCircle = null;
    target.ivShareSaveImg = null;
    target.llShareSaveImg = null;
    target.tvProductTitle = null;
    target.tvProductSubTitle = null;
    target.llDivideInfo = null;
    target.ivGoodStuff = null;
    target.discountAmount = null;
    target.ivClose = null;
    target.tvProductMerchtype = null;
    target.rlWhole = null;
    target.tvPreheatDate = null;
    target.llBottom = null;
  }
}
