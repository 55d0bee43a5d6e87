/*
 * Binds the three views of an OrderStatusFragment layout into the fragment's fields and clears
 * them again. The constructor looks up each view by id under the given root and throws if any is
 * missing or of the wrong class. unbind may run only once, after which the fragment no longer
 * holds these views.
 */
package com.pritefen.live.ui.order;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class OrderStatusFragment_ViewBinding implements Unbinder {
  private OrderStatusFragment target;

  public OrderStatusFragment_ViewBinding(OrderStatusFragment target, View source) {
    this.target = target;

    target.mPulltorefreshListview = Utils.findRequiredViewAsType(source, R.id.pulltorefreshpaginglistview, "field 'mPulltorefreshListview'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mLayoutFramelayout = Utils.findRequiredViewAsType(source, R.id.layout_framelayout, "field 'mLayoutFramelayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderStatusFragment target = this.target;
    // After the first unbind, target is null, so a repeat call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPulltorefreshListview = null;
    target.mLoadingView = null;
    target.mLayoutFramelayout = null;
  }
}
