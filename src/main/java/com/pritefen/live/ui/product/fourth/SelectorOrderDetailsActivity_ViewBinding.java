/*
 * Looks up the activity's head view, pull-to-refresh paging list and loading view by id and stores
 * them in its fields. unbind nulls them and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.pritefen.live.ui.product.fourth;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class SelectorOrderDetailsActivity_ViewBinding implements Unbinder {
  private SelectorOrderDetailsActivity target;

  public SelectorOrderDetailsActivity_ViewBinding(SelectorOrderDetailsActivity target) {
    // The decor view is the root of the whole window, so the lookups search everything that
    // setContentView installed, including the three ids bound below.
    this(target, target.getWindow().getDecorView());
  }

  public SelectorOrderDetailsActivity_ViewBinding(SelectorOrderDetailsActivity target,
      View source) {
    this.target = target;

    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    // Throws naming this field if the layout has no view with this id or if the view is not a
    // PullToRefreshPagingListView.
    target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.lv_product_order_details, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    SelectorOrderDetailsActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.mPullToRefreshPagingListView = null;
    target.mLoadingView = null;
  }
}
