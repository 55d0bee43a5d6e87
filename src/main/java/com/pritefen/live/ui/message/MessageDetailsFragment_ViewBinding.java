/*
 * Looks up the two views of MessageDetailsFragment by id in the inflated layout, casts them to the
 * field types, and later clears them. unbind sets both fields and the stored target to null, so a
 * second call throws IllegalStateException.
 */
package com.pritefen.live.ui.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class MessageDetailsFragment_ViewBinding implements Unbinder {
  private MessageDetailsFragment target;

  public MessageDetailsFragment_ViewBinding(MessageDetailsFragment target, View source) {
    this.target = target;

    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.team_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MessageDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefresh = null;
    target.mLoadingView = null;
  }
}
