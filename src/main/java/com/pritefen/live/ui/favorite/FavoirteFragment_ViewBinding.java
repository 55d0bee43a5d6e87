/*
 * Wires the favorites fragment's pull-to-refresh list and loading view from its inflated layout
 * and clears them again. The constructor fails if either id is missing or has the wrong type;
 * unbind nulls both fields and may run only once.
 */
package com.pritefen.live.ui.favorite;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class FavoirteFragment_ViewBinding implements Unbinder {
  private FavoirteFragment target;

  @UiThread
  public FavoirteFragment_ViewBinding(FavoirteFragment target, View source) {
    this.target = target;

    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.team_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    FavoirteFragment target = this.target;
    // A second call finds the target already cleared and throws, so the fragment unbinds exactly
    // once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefresh = null;
    target.mLoadingView = null;
  }
}
