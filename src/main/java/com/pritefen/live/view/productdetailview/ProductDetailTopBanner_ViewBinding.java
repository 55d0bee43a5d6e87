/*
 * Assigns the banner's five bound view fields by id lookup and clears them again on unbind, in the
 * form ButterKnife expects of a binding class.
 */
package com.pritefen.live.view.productdetailview;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.ProductDetailIndicatorView;
import com.pritefen.live.view.ProductDetailPageIndicator;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;

public class ProductDetailTopBanner_ViewBinding implements Unbinder {
  private ProductDetailTopBanner target;

  /**
   * Uses the banner itself as the view tree to search.
   */
  public ProductDetailTopBanner_ViewBinding(ProductDetailTopBanner target) {
    this(target, target);
  }

  public ProductDetailTopBanner_ViewBinding(ProductDetailTopBanner target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // goes into that error message.
    target.productScroll = Utils.findRequiredViewAsType(source, R.id.product_scroll, "field 'productScroll'", AutoScrollViewPager.class);
    target.viewPageIndicator = Utils.findRequiredViewAsType(source, R.id.view_page_indicator, "field 'viewPageIndicator'", ProductDetailPageIndicator.class);
    target.detailIndicator = Utils.findRequiredViewAsType(source, R.id.detail_indicator, "field 'detailIndicator'", ProductDetailIndicatorView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivGrownthPic = Utils.findRequiredViewAsType(source, R.id.iv_grownth_pic, "field 'ivGrownthPic'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ProductDetailTopBanner target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the banner's references to its child views while the banner object itself lives on.
    target.productScroll = null;
    target.viewPageIndicator = null;
    target.detailIndicator = null;
    target.rlRoot = null;
    target.ivGrownthPic = null;
  }
}
