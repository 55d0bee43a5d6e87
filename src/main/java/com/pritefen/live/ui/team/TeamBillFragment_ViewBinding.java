/*
 * Looks up the bill fragment's pull-to-refresh paging list and loading view inside the given
 * source view and stores them on the fragment, then sets both fields back to null on unbind. The
 * constructor fills the fields before the fragment can use them, and unbind may run only once.
 */
package com.pritefen.live.ui.team;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class TeamBillFragment_ViewBinding implements Unbinder {
  private TeamBillFragment target;

  public TeamBillFragment_ViewBinding(TeamBillFragment target, View source) {
    this.target = target;

    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.team_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    TeamBillFragment target = this.target;
    // The first unbind clears target, so a second call finds null and throws; callers must release
    // this binder exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefresh = null;
    target.mLoadingView = null;
  }
}
