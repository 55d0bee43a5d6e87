/*
 * ButterKnife binder that fills the activity's three view fields from its window's view tree and
 * clears them again on unbind.
 */
package com.pritefen.live.ui.giftcard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class GiftCardTradeHistoryActivity_ViewBinding implements Unbinder {
  private GiftCardTradeHistoryActivity target;

  public GiftCardTradeHistoryActivity_ViewBinding(GiftCardTradeHistoryActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GiftCardTradeHistoryActivity_ViewBinding(GiftCardTradeHistoryActivity target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the layout, and the quoted field name appears
    // in that error.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.pagingListView, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    GiftCardTradeHistoryActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that this binder no longer refers to the activity.
    this.target = null;

    target.commonHeadView = null;
    target.mPullToRefreshPagingListView = null;
    target.mLoadingView = null;
  }
}
