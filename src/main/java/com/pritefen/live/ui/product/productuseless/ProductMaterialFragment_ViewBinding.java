/*
 * Looks up the fragment's pull-to-refresh list, loading view and line view by id and stores them
 * in its fields. The line view uses findRequiredView with no type check because the field is a
 * plain View. unbind nulls all three fields and the target, so calling it a second time throws.
 */
package com.pritefen.live.ui.product.productuseless;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class ProductMaterialFragment_ViewBinding implements Unbinder {
  private ProductMaterialFragment target;

  public ProductMaterialFragment_ViewBinding(ProductMaterialFragment target, View source) {
    this.target = target;

    // Throws naming this field if the id is absent or if the view is not a
    // PullToRefreshPagingListView.
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.team_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
  }

  @Override
  public void unbind() {
    ProductMaterialFragment target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefresh = null;
    target.mLoadingView = null;
    target.mLineView = null;
  }
}
