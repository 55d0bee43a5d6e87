/*
 * Binds TeamDetailsFragment's pull-to-refresh list and loading overlay by id into its fields, and
 * nulls them again on unbind. Both lookups are required, so a layout that lacks either id fails at
 * bind time.
 */
package com.pritefen.live.ui.team;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class TeamDetailsFragment_ViewBinding implements Unbinder {
  private TeamDetailsFragment target;

  public TeamDetailsFragment_ViewBinding(TeamDetailsFragment target, View source) {
    this.target = target;

    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.team_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override 
  public void unbind() {
    TeamDetailsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefresh = null;
    target.mLoadingView = null;
  }
}
