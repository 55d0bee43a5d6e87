/*
 * Connects each annotated field of ProductDetailMerchInfoView to the child with the matching id in
 * a source view and clears them again in unbind. The one-argument constructor looks the views up
 * inside the target itself, which matches the target inflating its layout into itself; the
 * two-argument form does the twelve lookups, and unbind releases the same twelve fields once.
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

public class ProductDetailMerchInfoView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats null as already cleared.
   */
  private ProductDetailMerchInfoView target;

  public ProductDetailMerchInfoView_ViewBinding(ProductDetailMerchInfoView target) {
    this(target, target);
  }

  public ProductDetailMerchInfoView_ViewBinding(ProductDetailMerchInfoView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different class, so a
    // layout missing any of these ids fails at bind time rather than later through a null field.
    target.viewNormalPrice = Utils.findRequiredViewAsType(source, R.id.view_normal_price, "field 'viewNormalPrice'", HomePriceView.class);
    target.viewLinePrice = Utils.findRequiredViewAsType(source, R.id.view_line_price, "field 'viewLinePrice'", HomePriceView.class);
    target.tvBuyerTotal = Utils.findRequiredViewAsType(source, R.id.tv_buyer_total, "field 'tvBuyerTotal'", TextView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'labelView'", HomeTagsManagerView.class);
    target.rlLableBuytotal = Utils.findRequiredViewAsType(source, R.id.rl_lable_buytotal, "field 'rlLableBuytotal'", RelativeLayout.class);
    // The custom view classes requested here must match the classes the layout uses for these ids,
    // or the cast check fails.
    target.viewSuperInvite = Utils.findRequiredViewAsType(source, R.id.view_super_invite, "field 'viewSuperInvite'", ProductSuperInviteView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductAbbreviation = Utils.findRequiredViewAsType(source, R.id.tv_product_abbreviation, "field 'tvProductAbbreviation'", TextView.class);
    target.ivCountryFlag = Utils.findRequiredViewAsType(source, R.id.iv_country_flag, "field 'ivCountryFlag'", SimpleDraweeView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.ivAddPartnerProduct = Utils.findRequiredViewAsType(source, R.id.iv_add_partner_product, "field 'ivAddPartnerProduct'", ImageView.class);
    target.tvUnavaliable = Utils.findRequiredViewAsType(source, R.id.tv_unavaliable, "field 'tvUnavaliable'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailMerchInfoView target = this.target;
    // A second call throws here, since the first one nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields are null, so any later call on the target that touches
    // them fails with a NullPointerException.
    target.viewNormalPrice = null;
    target.viewLinePrice = null;
    target.tvBuyerTotal = null;
    target.labelView = null;
    target.rlLableBuytotal = null;
    target.viewSuperInvite = null;
    target.tvProductName = null;
    target.tvProductAbbreviation = null;
    target.ivCountryFlag = null;
    target.tvCountryName = null;
    target.ivAddPartnerProduct = null;
    target.tvUnavaliable = null;
  }
}
