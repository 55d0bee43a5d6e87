/*
 * Binds a share fragment's pull-to-refresh paging list, loading view and divider line from a
 * layout into its fields, and nulls those fields on unbind.
 */
package com.pritefen.live.ui.product.productuseless;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class ProdutShareFragment_ViewBinding implements Unbinder {
  private ProdutShareFragment target;

  /**
   * Each lookup throws an IllegalStateException that names the field if the view is missing; the
   * two typed lookups also throw if the view has another class.
   */
  public ProdutShareFragment_ViewBinding(ProdutShareFragment target, View source) {
    this.target = target;

    target.mPullListview = Utils.findRequiredViewAsType(source, R.id.product_layout_pulltorefreshpaginglistview, "field 'mPullListview'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadings_view, "field 'mLoadingView'", LoadingView.class);
    target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
  }

  @Override
  public void unbind() {
    ProdutShareFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullListview = null;
    target.mLoadingView = null;
    target.mLineView = null;
  }
}
