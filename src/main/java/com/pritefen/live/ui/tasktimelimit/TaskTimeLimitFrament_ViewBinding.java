/*
 * Binds TaskTimeLimitFrament's three @BindView fields to views found by id in the inflated layout
 * and clears them on unbind. Utils.findRequiredViewAsType throws if a view is missing or of the
 * wrong type, naming the field in the message.
 */
package com.pritefen.live.ui.tasktimelimit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class TaskTimeLimitFrament_ViewBinding implements Unbinder {
  private TaskTimeLimitFrament target;

  public TaskTimeLimitFrament_ViewBinding(TaskTimeLimitFrament target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'mHeadView'", CommonHeadView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
  }

  @Override
  public void unbind() {
    TaskTimeLimitFrament target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mLoadingView = null;
    target.mPullToRefresh = null;
  }
}
