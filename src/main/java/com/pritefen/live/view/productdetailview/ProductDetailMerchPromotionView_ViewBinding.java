/*
 * Connects each BindView field of ProductDetailMerchPromotionView to its child view and clears
 * them again on unbind. The two-argument constructor looks up every id under source and casts the
 * view to the field's declared type. ButterKnife's findRequiredViewAsType throws when an id is
 * missing, using the description string to name the field. unbind drops the target and nulls every
 * field, so it works exactly once.
 */
package com.pritefen.live.view.productdetailview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.view.ProductCountDownView;

public class ProductDetailMerchPromotionView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private ProductDetailMerchPromotionView target;

  /**
   * Uses the target itself as the lookup root, which works because the view inflates its layout
   * into itself.
   */
  public ProductDetailMerchPromotionView_ViewBinding(ProductDetailMerchPromotionView target) {
    this(target, target);
  }

  public ProductDetailMerchPromotionView_ViewBinding(ProductDetailMerchPromotionView target,
      View source) {
    this.target = target;

    // The quoted description is used only in the error raised when the id is absent or has the
    // wrong type.
    target.viewNormalPrice = Utils.findRequiredViewAsType(source, R.id.view_normal_price, "field 'viewNormalPrice'", HomePriceView.class);
    target.viewLinePrice = Utils.findRequiredViewAsType(source, R.id.view_line_price, "field 'viewLinePrice'", HomePriceView.class);
    target.tvProductPromotionNote = Utils.findRequiredViewAsType(source, R.id.tv_product_promotion_note, "field 'tvProductPromotionNote'", TextView.class);
    target.productCountDown = Utils.findRequiredViewAsType(source, R.id.product_count_down, "field 'productCountDown'", ProductCountDownView.class);
    target.rlPriceBelt = Utils.findRequiredViewAsType(source, R.id.rl_price_belt, "field 'rlPriceBelt'", RelativeLayout.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'labelView'", HomeTagsManagerView.class);
    target.tvBuyerTotal = Utils.findRequiredViewAsType(source, R.id.tv_buyer_total, "field 'tvBuyerTotal'", TextView.class);
    target.rlLableBuytotal = Utils.findRequiredViewAsType(source, R.id.rl_lable_buytotal, "field 'rlLableBuytotal'", RelativeLayout.class);
    target.viewSuperInvite = Utils.findRequiredViewAsType(source, R.id.view_super_invite, "field 'viewSuperInvite'", ProductSuperInviteView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductAbbreviation = Utils.findRequiredViewAsType(source, R.id.tv_product_abbreviation, "field 'tvProductAbbreviation'", TextView.class);
    target.ivCountryFlag = Utils.findRequiredViewAsType(source, R.id.iv_country_flag, "field 'ivCountryFlag'", SimpleDraweeView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.discountAmount = Utils.findRequiredViewAsType(source, R.id.discount_amount, "field 'discountAmount'", TextView.class);
    target.ivBelt = Utils.findRequiredViewAsType(source, R.id.iv_belt, "field 'ivBelt'", SimpleDraweeView.class);
    target.ivSaler = Utils.findRequiredViewAsType(source, R.id.iv_saler, "field 'ivSaler'", ImageView.class);
    target.ivAddPartnerProduct = Utils.findRequiredViewAsType(source, R.id.iv_add_partner_product, "field 'ivAddPartnerProduct'", ImageView.class);
    target.tvUnavaliable = Utils.findRequiredViewAsType(source, R.id.tv_unavaliable, "field 'tvUnavaliable'", TextView.class);
  }

  /**
   * Clears target first, so a repeated call hits the null check and throws instead of clearing
   * twice.
   */
  @Override
  public void unbind() {
    ProductDetailMerchPromotionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these nulls, any setter on the view that touches a field will dereference null, so
    // unbind must follow the last update.
    target.viewNormalPrice = null;
    target.viewLinePrice = null;
    target.tvProductPromotionNote = null;
    target.productCountDown = null;
    target.rlPriceBelt = null;
    target.labelView = null;
    target.tvBuyerTotal = null;
    target.rlLableBuytotal = null;
    target.viewSuperInvite = null;
    target.tvProductName = null;
    target.tvProductAbbreviation = null;
    target.ivCountryFlag = null;
    target.tvCountryName = null;
    target.discountAmount = null;
    target.ivBelt = null;
    target.ivSaler = null;
    target.ivAddPartnerProduct = null;
    target.tvUnavaliable = null;
  }
}
