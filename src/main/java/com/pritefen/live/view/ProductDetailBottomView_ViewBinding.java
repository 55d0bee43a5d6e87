/*
 * Assigns the seven view fields of ProductDetailBottomView from views looked up by id in a source
 * view, and nulls them all again on unbind.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ProductDetailBottomView_ViewBinding implements Unbinder {
  private ProductDetailBottomView target;

  /**
   * Uses the target as its own source, which matches a view that inflates its layout into itself.
   */
  public ProductDetailBottomView_ViewBinding(ProductDetailBottomView target) {
    this(target, target);
  }

  public ProductDetailBottomView_ViewBinding(ProductDetailBottomView target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field name is
    // used in the error raised when the view is missing.
    target.ivBuyProduct = Utils.findRequiredViewAsType(source, R.id.iv_buy_product, "field 'ivBuyProduct'", ImageView.class);
    target.rlGotoCart = Utils.findRequiredViewAsType(source, R.id.rl_goto_cart, "field 'rlGotoCart'", RelativeLayout.class);
    target.ivShareProduct = Utils.findRequiredViewAsType(source, R.id.iv_share_product, "field 'ivShareProduct'", ImageView.class);
    target.rlShareProduct = Utils.findRequiredViewAsType(source, R.id.rl_share_product, "field 'rlShareProduct'", RelativeLayout.class);
    target.llAddCart = Utils.findRequiredViewAsType(source, R.id.ll_add_cart, "field 'llAddCart'", LinearLayout.class);
    target.llBuyRightNow = Utils.findRequiredViewAsType(source, R.id.ll_buy_right_now, "field 'llBuyRightNow'", LinearLayout.class);
    target.rlProductDetailBottom = Utils.findRequiredViewAsType(source, R.id.rl_product_detail_bottom, "field 'rlProductDetailBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailBottomView target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBuyProduct = null;
    target.rlGotoCart = null;
    target.ivShareProduct = null;
    target.rlShareProduct = null;
    target.llAddCart = null;
    target.llBuyRightNow = null;
    target.rlProductDetailBottom = null;
  }
}
