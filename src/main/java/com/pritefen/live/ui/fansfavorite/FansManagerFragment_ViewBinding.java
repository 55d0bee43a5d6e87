/*
 * Binds FansManagerFragment's pull-to-refresh list and loading view from the inflated layout, and
 * clears them on unbind. The constructor requires both views to exist with their stated types. The
 * fragment keeps the returned Unbinder and calls unbind in onDestroyView.
 */
package com.pritefen.live.ui.fansfavorite;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class FansManagerFragment_ViewBinding implements Unbinder {
  private FansManagerFragment target;

  public FansManagerFragment_ViewBinding(FansManagerFragment target, View source) {
    this.target = target;

    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.team_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    FansManagerFragment target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefresh = null;
    target.mLoadingView = null;
  }
}
