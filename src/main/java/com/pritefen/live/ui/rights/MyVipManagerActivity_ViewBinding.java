/*
 * Binds MyVipManagerActivity's head view, list and loading view to its fields by id, and nulls
 * them again on unbind. Lookups use findRequiredViewAsType, which fails, naming the quoted field,
 * when a view is absent or of another type. The one-argument constructor searches the activity's
 * window decor view.
 */
package com.pritefen.live.ui.rights;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class MyVipManagerActivity_ViewBinding implements Unbinder {
  private MyVipManagerActivity target;

  public MyVipManagerActivity_ViewBinding(MyVipManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVipManagerActivity_ViewBinding(MyVipManagerActivity target, View source) {
    this.target = target;

    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.lv_team_info, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MyVipManagerActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.mPullToRefreshPagingListView = null;
    target.mLoadingView = null;
  }
}
