/*
 * Attaches the coupon screen's views to the fields of a DiscountCouponActivity and later detaches
 * them, acting as a ButterKnife Unbinder. The constructor looks up each view by its layout id
 * inside a source view and stores it in the matching field of the target. unbind clears those same
 * fields. The one-argument constructor uses the window's decor view as source, so it only works
 * after the activity's content view is set.
 */
package com.pritefen.live.ui.discount;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.ClearEditText;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class DiscountCouponActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null, the bindings count as cleared.
   */
  private DiscountCouponActivity target;

  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is missing from source or
    // has a different view type, so the layout must contain all seven ids.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.editDiscountCode = Utils.findRequiredViewAsType(source, R.id.edit_discount_code, "field 'editDiscountCode'", ClearEditText.class);
    target.btnBiding = Utils.findRequiredViewAsType(source, R.id.btnBiding, "field 'btnBiding'", Button.class);
    target.llBiding = Utils.findRequiredViewAsType(source, R.id.llBiding, "field 'llBiding'", LinearLayout.class);
    target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.lv_discount_coupon, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.btnDiscountNoUse = Utils.findRequiredViewAsType(source, R.id.btn_discount_no_use, "field 'btnDiscountNoUse'", Button.class);
  }

  @Override
  public void unbind() {
    DiscountCouponActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.editDiscountCode = null;
    target.btnBiding = null;
    target.llBiding = null;
    target.mPullToRefreshPagingListView = null;
    target.mLoadingView = null;
    target.btnDiscountNoUse = null;
  }
}
