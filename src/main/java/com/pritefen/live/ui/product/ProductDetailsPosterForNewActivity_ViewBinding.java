/*
 * Binds the poster activity's view fields to views found in its layout, and clears them again on
 * unbind. Both constructors end in the two-argument one, which looks up each of the 28 ids under a
 * root view and stores the typed result in the matching field of the activity. The binding keeps
 * the activity in `target` until `unbind()` runs. `unbind()` sets that reference and every bound
 * field to null, and it may run only once.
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

public class ProductDetailsPosterForNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled, and is set to null by `unbind()`. A null value is
   * how a second `unbind()` call is detected.
   */
  private ProductDetailsPosterForNewActivity target;

  /**
   * Searches the activity's whole window from its decor view, so the content view must already be
   * set when this runs. Otherwise the lookups below fail.
   */
  public ProductDetailsPosterForNewActivity_ViewBinding(ProductDetailsPosterForNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the field if the id is missing under
   * `source` or the view is not of the given class. Binding therefore succeeds only when the
   * layout holds all 28 ids with matching view types.
   */
  public ProductDetailsPosterForNewActivity_ViewBinding(ProductDetailsPosterForNewActivity target,
      View source) {
    this.target = target;

    target.ivSelectorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_selector_avatar, "field 'ivSelectorAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProductIntro = Utils.findRequiredViewAsType(source, R.id.tv_product_intro, "field 'tvProductIntro'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivSquareImg = Utils.findRequiredViewAsType(source, R.id.iv_square_img, "field 'ivSquareImg'", SimpleDraweeView.class);
    target.tvNormalPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_normal_price_tag, "field 'tvNormalPriceTag'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", HomePriceView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_sub_title, "field 'tvProductSubTitle'", TextView.class);
    target.llDivideInfo = Utils.findRequiredViewAsType(source, R.id.ll_divide_info, "field 'llDivideInfo'", LinearLayout.class);
    target.rlMid = Utils.findRequiredViewAsType(source, R.id.rl_mid, "field 'rlMid'", RelativeLayout.class);
    target.rlPosterMid = Utils.findRequiredViewAsType(source, R.id.rl_poster_mid, "field 'rlPosterMid'", RelativeLayout.class);
    target.ivMiniCode = Utils.findRequiredViewAsType(source, R.id.iv_mini_code, "field 'ivMiniCode'", SimpleDraweeView.class);
    target.tvMiniNoteFirst = Utils.findRequiredViewAsType(source, R.id.tv_mini_note_first, "field 'tvMiniNoteFirst'", TextView.class);
    target.tvMiniNoteSecond = Utils.findRequiredViewAsType(source, R.id.tv_mini_note_second, "field 'tvMiniNoteSecond'", TextView.class);
    target.discountAmount = Utils.findRequiredViewAsType(source, R.id.discount_amount, "field 'discountAmount'", TextView.class);
    target.rlProductShareMain = Utils.findRequiredViewAsType(source, R.id.rl_product_share_main, "field 'rlProductShareMain'", RelativeLayout.class);
    target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", SimpleDraweeView.class);
    target.llShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
    target.llShareCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_circle, "field 'llShareCircle'", LinearLayout.class);
    target.ivShareSaveImg = Utils.findRequiredViewAsType(source, R.id.iv_share_save_img, "field 'ivShareSaveImg'", SimpleDraweeView.class);
    target.llShareSaveImg = Utils.findRequiredViewAsType(source, R.id.ll_share_save_img, "field 'llShareSaveImg'", LinearLayout.class);
    target.ivGoodStuff = Utils.findRequiredViewAsType(source, R.id.iv_good_stuff, "field 'ivGoodStuff'", ImageView.class);
    target.tvRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_retail_price, "field 'tvRetailPrice'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvProductMerchtype = Utils.findRequiredViewAsType(source, R.id.tv_product_merchtype, "field 'tvProductMerchtype'", TextView.class);
    target.rlWhole = Utils.findRequiredViewAsType(source, R.id.rl_whole, "field 'rlWhole'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local first, so the field can be cleared before the activity's
    // fields are nulled.
    ProductDetailsPosterForNewActivity target = this.target;
    // A second call finds `target` already null and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference from the activity. Any code that reads these fields after
    // unbinding gets null, so callers must not touch them once this has run.
    target.ivSelectorAvatar = null;
    target.tvName = null;
    target.tvProductIntro = null;
    target.rlTop = null;
    target.ivSquareImg = null;
    target.tvNormalPriceTag = null;
    target.tvNormalPrice = null;
    target.tvProductTitle = null;
    target.tvProductSubTitle = null;
    target.llDivideInfo = null;
    target.rlMid = null;
    target.rlPosterMid = null;
    target.ivMiniCode = null;
    target.tvMiniNoteFirst = null;
    target.tvMiniNoteSecond = null;
    target.discountAmount = null;
    target.rlProductShareMain = null;
    target.ivShareWechat = null;
    target.llShareWechat = null;
    target.ivShareCircle = null;
    target.llShareCircle = null;
    target.ivShareSaveImg = null;
    target.llShareSaveImg = null;
    target.ivGoodStuff = null;
    target.tvRetailPrice = null;
    target.ivClose = null;
    target.tvProductMerchtype = null;
    target.rlWhole = null;
  }
}
