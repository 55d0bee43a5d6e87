/*
 * Looks up the fragment's seven view fields by id in the inflated root, failing with a message
 * that names the field when a view cannot be bound, and sets them all back to null on unbind.
 * ButterKnife.bind in onCreateView creates this binding, and the fragment calls unbind once in
 * onDestroyView.
 */
package com.pritefen.live.ui.product.productuseless;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.ProductDetailMiddleView;
import com.pritefen.live.view.ProductDetailTopView;
import com.pritefen.live.view.scrollableLayout.GradationScrollView;

public class ProductSelectDetailFirstFragment_ViewBinding implements Unbinder {
  private ProductSelectDetailFirstFragment target;

  public ProductSelectDetailFirstFragment_ViewBinding(ProductSelectDetailFirstFragment target, View source) {
    this.target = target;

    target.rlTopBanner = Utils.findRequiredViewAsType(source, R.id.rl_top_banner, "field 'rlTopBanner'", RelativeLayout.class);
    target.rlMiddle = Utils.findRequiredViewAsType(source, R.id.rl_middle, "field 'rlMiddle'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.scrollProduct = Utils.findRequiredViewAsType(source, R.id.scroll_product, "field 'scrollProduct'", GradationScrollView.class);
    target.productDetailTopView = Utils.findRequiredViewAsType(source, R.id.product_detail_top_view, "field 'productDetailTopView'", ProductDetailTopView.class);
    target.productDetailMidView = Utils.findRequiredViewAsType(source, R.id.product_detail_mid_view, "field 'productDetailMidView'", ProductDetailMiddleView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ProductSelectDetailFirstFragment target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, which is what makes the check above fail on any later call.
    this.target = null;

    target.rlTopBanner = null;
    target.rlMiddle = null;
    target.rlBottom = null;
    target.scrollProduct = null;
    target.productDetailTopView = null;
    target.productDetailMidView = null;
    target.mLoadingView = null;
  }
}
