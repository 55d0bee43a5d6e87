/*
 * Fills the activity's @BindView fields by finding each id under a source view and casting it to
 * the field's type, and clears them again on unbind. The one-argument constructor searches the
 * activity's window decor view. The binding keeps the activity as target until unbind, which nulls
 * every field and the target itself, so it can run only once.
 */
package com.pritefen.live.ui.product.productuseless;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.R;
import com.pritefen.live.view.ProductDetailBottomView;

public class ProductSelectDetailNewActivity_ViewBinding implements Unbinder {
  private ProductSelectDetailNewActivity target;

  /**
   * Searches the decor view, so the activity's content view must be set before this constructor
   * runs.
   */
  public ProductSelectDetailNewActivity_ViewBinding(ProductSelectDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if a view is missing or of another type, naming the quoted field
   * in its message.
   */
  public ProductSelectDetailNewActivity_ViewBinding(ProductSelectDetailNewActivity target,
      View source) {
    this.target = target;

    target.llTopLeft = Utils.findRequiredViewAsType(source, R.id.ll_top_left, "field 'llTopLeft'", LinearLayout.class);
    target.tabProduct = Utils.findRequiredViewAsType(source, R.id.tab_product, "field 'tabProduct'", TabLayout.class);
    target.ivBuyProduct = Utils.findRequiredViewAsType(source, R.id.iv_buy_product, "field 'ivBuyProduct'", ImageView.class);
    target.ivShareProduct = Utils.findRequiredViewAsType(source, R.id.iv_share_product, "field 'ivShareProduct'", ImageView.class);
    target.rlShareProduct = Utils.findRequiredViewAsType(source, R.id.rl_share_product, "field 'rlShareProduct'", RelativeLayout.class);
    target.rlProductDetailBottom = Utils.findRequiredViewAsType(source, R.id.rl_product_detail_bottom, "field 'rlProductDetailBottom'", RelativeLayout.class);
    target.productDetailsRootLayout = Utils.findRequiredViewAsType(source, R.id.product_details_root_layout, "field 'productDetailsRootLayout'", FrameLayout.class);
    target.rlTopGuide = Utils.findRequiredViewAsType(source, R.id.rl_top_guide, "field 'rlTopGuide'", RelativeLayout.class);
    target.viewProductDetailBottom = Utils.findRequiredViewAsType(source, R.id.view_product_detail_bottom, "field 'viewProductDetailBottom'", ProductDetailBottomView.class);
    target.rlProductSoldOut = Utils.findRequiredViewAsType(source, R.id.rl_product_sold_out, "field 'rlProductSoldOut'", RelativeLayout.class);
    target.ivProductBack = Utils.findRequiredViewAsType(source, R.id.iv_product_back, "field 'ivProductBack'", ImageView.class);
    target.tvSoldOutNote = Utils.findRequiredViewAsType(source, R.id.tv_sold_out_note, "field 'tvSoldOutNote'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductSelectDetailNewActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops holding references to its views.
    target.llTopLeft = null;
    target.tabProduct = null;
    target.ivBuyProduct = null;
    target.ivShareProduct = null;
    target.rlShareProduct = null;
    target.rlProductDetailBottom = null;
    target.productDetailsRootLayout = null;
    target.rlTopGuide = null;
    target.viewProductDetailBottom = null;
    target.rlProductSoldOut = null;
    target.ivProductBack = null;
    target.tvSoldOutNote = null;
  }
}
