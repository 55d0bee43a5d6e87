/*
 * Assigns TaskOrderDetailsFragment's list, loading view, container and summary fields from the
 * views with matching ids inside the given source view, and clears them on unbind. The fragment
 * creates this through ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.pritefen.live.ui.tasktimelimit;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MarketSumView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class TaskOrderDetailsFragment_ViewBinding implements Unbinder {
  private TaskOrderDetailsFragment target;

  public TaskOrderDetailsFragment_ViewBinding(TaskOrderDetailsFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type; if it does not, the quoted
    // field name appears in the error.
    target.mPulltorefreshListview = Utils.findRequiredViewAsType(source, R.id.pulltorefreshpaginglistview, "field 'mPulltorefreshListview'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mLayoutFramelayout = Utils.findRequiredViewAsType(source, R.id.layout_framelayout, "field 'mLayoutFramelayout'", RelativeLayout.class);
    target.mMarketSumView = Utils.findRequiredViewAsType(source, R.id.marketSumView, "field 'mMarketSumView'", MarketSumView.class);
  }

  @Override
  public void unbind() {
    TaskOrderDetailsFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    // After unbind the fragment's bound fields stay null until its view is rebuilt and bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPulltorefreshListview = null;
    target.mLoadingView = null;
    target.mLayoutFramelayout = null;
    target.mMarketSumView = null;
  }
}
