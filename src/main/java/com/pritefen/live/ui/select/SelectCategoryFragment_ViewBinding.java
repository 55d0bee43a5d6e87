/*
 * Binds the fragment's three views (pull-to-refresh list, loading view and frame layout) into its
 * fields and clears them again. The constructor looks up each required view by id and type within
 * source. unbind throws if called twice, and otherwise nulls all three fields.
 */
package com.pritefen.live.ui.select;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class SelectCategoryFragment_ViewBinding implements Unbinder {
  private SelectCategoryFragment target;

  /**
   * source is the fragment's inflated layout. Any missing or mistyped id throws here.
   */
  public SelectCategoryFragment_ViewBinding(SelectCategoryFragment target, View source) {
    this.target = target;

    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.selectionfragment_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mLayoutFramelayout = Utils.findRequiredViewAsType(source, R.id.selectionfragment_layout_framelayout, "field 'mLayoutFramelayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SelectCategoryFragment target = this.target;
    // Guards against a second unbind; the fragment's onDestroyView calls it once per view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefresh = null;
    target.mLoadingView = null;
    target.mLayoutFramelayout = null;
  }
}
