/*
 * Binds the category fragment's list, loading view and frame layout by id. Each lookup is required
 * and type-checked, and unbind() nulls the three fields again. The fragment calls unbind() from
 * onDestroyView() through the Unbinder returned by ButterKnife.bind.
 */
package com.pritefen.live.ui.seek;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class ProductSelectCategoryFragment_ViewBinding implements Unbinder {
  /**
   * Held only from construction until unbind().
   */
  private ProductSelectCategoryFragment target;

  public ProductSelectCategoryFragment_ViewBinding(ProductSelectCategoryFragment target,
      View source) {
    this.target = target;

    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.selectionfragment_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mLayoutFramelayout = Utils.findRequiredViewAsType(source, R.id.selectionfragment_layout_framelayout, "field 'mLayoutFramelayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ProductSelectCategoryFragment target = this.target;
    // A second unbind() throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefresh = null;
    target.mLoadingView = null;
    target.mLayoutFramelayout = null;
  }
}
