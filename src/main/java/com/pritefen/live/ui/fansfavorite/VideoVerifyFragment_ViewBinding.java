/*
 * Wires two views from the inflated fragment layout onto a VideoVerifyFragment and clears them
 * again. The constructor looks each view up by id and fails if it is missing or of the wrong type;
 * unbind nulls both fields and may run only once.
 */
package com.pritefen.live.ui.fansfavorite;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class VideoVerifyFragment_ViewBinding implements Unbinder {
  private VideoVerifyFragment target;

  @UiThread
  public VideoVerifyFragment_ViewBinding(VideoVerifyFragment target, View source) {
    this.target = target;

    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.team_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    VideoVerifyFragment target = this.target;
    // A second call finds the target already cleared and throws, so the owner must call unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefresh = null;
    target.mLoadingView = null;
  }
}
