/*
 * Connects ProductDetailThirdActivity's view fields to the views in its layout and later releases
 * them. The constructor looks up twenty views by id under a root view, checks each one's type, and
 * stores it straight into the matching activity field. unbind clears the same twenty fields and
 * the stored target. One instance serves one activity, and unbind may run only once per instance.
 */
package com.pritefen.live.ui.product.third;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.R;
import com.pritefen.live.view.productdetailview.ProductBottomShareView;
import com.pritefen.live.view.productdetailview.ProductThirdBottomView;

public class ProductDetailThirdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; it becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private ProductDetailThirdActivity target;

  /**
   * Uses the activity window's decor view as the search root, so setContentView must have run
   * first or every required lookup below fails.
   */
  public ProductDetailThirdActivity_ViewBinding(ProductDetailThirdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call finds the view by id under source and casts it to the given
   * class. The quoted field name only labels the exception thrown when the id is absent or the
   * view has another type, so a layout change that drops or retypes one of these ids fails here
   * rather than later.
   */
  public ProductDetailThirdActivity_ViewBinding(ProductDetailThirdActivity target, View source) {
    this.target = target;

    target.productDetailsRootLayout = Utils.findRequiredViewAsType(source, R.id.product_details_root_layout, "field 'productDetailsRootLayout'", FrameLayout.class);
    target.ivProductBack = Utils.findRequiredViewAsType(source, R.id.iv_product_back, "field 'ivProductBack'", ImageView.class);
    target.rlTopGuide = Utils.findRequiredViewAsType(source, R.id.rl_top_guide, "field 'rlTopGuide'", RelativeLayout.class);
    target.topTabProduct = Utils.findRequiredViewAsType(source, R.id.top_tab_product, "field 'topTabProduct'", TabLayout.class);
    target.ivShareProduct = Utils.findRequiredViewAsType(source, R.id.iv_share_product, "field 'ivShareProduct'", ImageView.class);
    target.viewProductDetailBottom = Utils.findRequiredViewAsType(source, R.id.view_product_detail_bottom, "field 'viewProductDetailBottom'", ProductThirdBottomView.class);
    target.ivShareAvatar = Utils.findRequiredViewAsType(source, R.id.iv_share_avatar, "field 'ivShareAvatar'", SimpleDraweeView.class);
    target.tvSoldOutNote = Utils.findRequiredViewAsType(source, R.id.tv_sold_out_note, "field 'tvSoldOutNote'", TextView.class);
    target.rlProductSoldOut = Utils.findRequiredViewAsType(source, R.id.rl_product_sold_out, "field 'rlProductSoldOut'", RelativeLayout.class);
    target.tvSelector = Utils.findRequiredViewAsType(source, R.id.tv_selector, "field 'tvSelector'", TextView.class);
    target.rlSellerAvatar = Utils.findRequiredViewAsType(source, R.id.rl_seller_avatar, "field 'rlSellerAvatar'", RelativeLayout.class);
    target.ivShopBug = Utils.findRequiredViewAsType(source, R.id.iv_shop_bug, "field 'ivShopBug'", ImageView.class);
    target.tvSoldOutNote1 = Utils.findRequiredViewAsType(source, R.id.tv_sold_out_note1, "field 'tvSoldOutNote1'", TextView.class);
    target.ivSoldOutNote2 = Utils.findRequiredViewAsType(source, R.id.iv_sold_out_note2, "field 'ivSoldOutNote2'", ImageView.class);
    target.ivCloseLive = Utils.findRequiredViewAsType(source, R.id.iv_close_live, "field 'ivCloseLive'", ImageView.class);
    target.ivFloatButton = Utils.findRequiredViewAsType(source, R.id.iv_float_button, "field 'ivFloatButton'", SimpleDraweeView.class);
    target.tvFloatInfo = Utils.findRequiredViewAsType(source, R.id.tv_float_info, "field 'tvFloatInfo'", TextView.class);
    target.ivCloseFloat = Utils.findRequiredViewAsType(source, R.id.iv_close_float, "field 'ivCloseFloat'", SimpleDraweeView.class);
    target.rlFloat = Utils.findRequiredViewAsType(source, R.id.rl_float, "field 'rlFloat'", RelativeLayout.class);
    target.viewProductDetailShare = Utils.findRequiredViewAsType(source, R.id.view_product_detail_share, "field 'viewProductDetailShare'", ProductBottomShareView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the activity while a repeat call sees null and throws.
    ProductDetailThirdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity outlive its view tree without holding it;
    // any activity code that runs after this must expect these fields to be null.
    target.productDetailsRootLayout = null;
    target.ivProductBack = null;
    target.rlTopGuide = null;
    target.topTabProduct = null;
    target.ivShareProduct = null;
    target.viewProductDetailBottom = null;
    target.ivShareAvatar = null;
    target.tvSoldOutNote = null;
    target.rlProductSoldOut = null;
    target.tvSelector = null;
    target.rlSellerAvatar = null;
    target.ivShopBug = null;
    target.tvSoldOutNote1 = null;
    target.ivSoldOutNote2 = null;
    target.ivCloseLive = null;
    target.ivFloatButton = null;
    target.tvFloatInfo = null;
    target.ivCloseFloat = null;
    target.rlFloat = null;
    target.viewProductDetailShare = null;
  }
}
