/*
 * Connects `ProductMaterialNewFragment`'s three bound fields to the header, pull-to-refresh list
 * and loading view in its layout, and releases them on unbind. The fragment keeps the returned
 * Unbinder and calls it from `onDestroyView`.
 */
package com.pritefen.live.ui.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class ProductMaterialNewFragment_ViewBinding implements Unbinder {
  private ProductMaterialNewFragment target;

  /**
   * Each lookup throws an IllegalStateException naming the field when the id is absent from
   * `source` or has another view type.
   */
  public ProductMaterialNewFragment_ViewBinding(ProductMaterialNewFragment target, View source) {
    this.target = target;

    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'commonHeadView'", CommonHeadView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.lv_product_material, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ProductMaterialNewFragment target = this.target;
    // Unbinding twice fails here because `target` was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.mPullToRefresh = null;
    target.mLoadingView = null;
  }
}
