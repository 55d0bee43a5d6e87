/*
 * Binds a fragment's recycler list, pull-to-refresh container and loading view from a layout into
 * the fragment's fields, and nulls those fields again on unbind.
 */
package com.pritefen.live.ui.product.productuseless;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class ProductSelelctDetailSecondFragment_ViewBinding implements Unbinder {
  private ProductSelelctDetailSecondFragment target;

  /**
   * Each lookup in source by id throws an IllegalStateException that names the field if the view
   * is missing or is not of the requested class.
   */
  public ProductSelelctDetailSecondFragment_ViewBinding(ProductSelelctDetailSecondFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ProductSelelctDetailSecondFragment target = this.target;
    // Unbinding twice throws, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullToRefresh = null;
    target.mLoadingView = null;
  }
}
