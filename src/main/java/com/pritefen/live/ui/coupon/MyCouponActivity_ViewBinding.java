/*
 * Looks up the four views of MyCouponActivity by id and stores them in its fields, then clears
 * them again on unbind. The one-argument constructor searches the window's decor view. A required
 * view that is missing or of another type makes the lookup throw.
 */
package com.pritefen.live.ui.coupon;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class MyCouponActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MyCouponActivity target;

  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // The decor view holds the whole window, so ids anywhere in the content view are found.
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source,
        R.id.pagingListView, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source,
        R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.commonHeadView = Utils.findRequiredViewAsType(source,
        R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.llCouponRoot = Utils.findRequiredViewAsType(source,
        R.id.ll_coupon_root, "field 'llCouponRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshPagingListView = null;
    target.mLoadingView = null;
    target.commonHeadView = null;
    target.llCouponRoot = null;
  }
}
