/*
 * Binds ProductDetailsMaterialActivity's header, pull-to-refresh list and loading view by id, and
 * clears them in unbind. Without a source view it searches the activity's decor view, so the
 * content view must already be set; an absent id or a mismatched type throws. target becomes null
 * on the first unbind, which makes a second call throw.
 */
package com.pritefen.live.ui.product.third;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class ProductDetailsMaterialActivity_ViewBinding implements Unbinder {
  private ProductDetailsMaterialActivity target;

  public ProductDetailsMaterialActivity_ViewBinding(ProductDetailsMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsMaterialActivity_ViewBinding(ProductDetailsMaterialActivity target,
      View source) {
    this.target = target;

    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.lv_product_comments, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.mPullToRefresh = null;
    target.mLoadingView = null;
  }
}
