/*
 * Connects the wallet activity's three view fields to views found by ID, and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument one looks up
 * each view in the given root and assigns it straight into the activity's fields. unbind may run
 * only once: it nulls the stored target, so a second call throws.
 */
package com.pritefen.live.ui.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class WalletManagerActivity_ViewBinding implements Unbinder {
  private WalletManagerActivity target;

  public WalletManagerActivity_ViewBinding(WalletManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletManagerActivity_ViewBinding(WalletManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is missing or the view has another type, and the
    // quoted field text names the field in that error.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.lv_wallet_info, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, which
    // is how a later call finds the bindings already released.
    WalletManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.mPullToRefreshPagingListView = null;
    target.mLoadingView = null;
  }
}
