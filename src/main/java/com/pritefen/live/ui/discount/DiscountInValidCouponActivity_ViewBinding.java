/*
 * Connects the invalid-coupon screen's seven views to the matching fields of
 * DiscountInValidCouponActivity and later clears them, implementing ButterKnife's Unbinder. The
 * constructor looks up each view by id in the source and casts it to the field's declared type.
 * unbind nulls every one of those fields. Fields for views the screen keeps hidden, such as the
 * code-entry row, still require their ids to be present in the layout.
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

public class DiscountInValidCouponActivity_ViewBinding implements Unbinder {
  private DiscountInValidCouponActivity target;

  public DiscountInValidCouponActivity_ViewBinding(DiscountInValidCouponActivity target) {
    // Uses the window's decor view as the source, which holds the content set by setContentView,
    // so this form only works once the layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountInValidCouponActivity_ViewBinding(DiscountInValidCouponActivity target, View source) {
    this.target = target;

    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.editDiscountCode = Utils.findRequiredViewAsType(source, R.id.edit_discount_code, "field 'editDiscountCode'", ClearEditText.class);
    target.btnBiding = Utils.findRequiredViewAsType(source, R.id.btnBiding, "field 'btnBiding'", Button.class);
    target.llBiding = Utils.findRequiredViewAsType(source, R.id.llBiding, "field 'llBiding'", LinearLayout.class);
    target.btnDiscountNoUse = Utils.findRequiredViewAsType(source, R.id.btn_discount_no_use, "field 'btnDiscountNoUse'", Button.class);
    target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.lv_discount_coupon, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    DiscountInValidCouponActivity target = this.target;
    // Guards against unbinding twice: after the first unbind, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.editDiscountCode = null;
    target.btnBiding = null;
    target.llBiding = null;
    target.btnDiscountNoUse = null;
    target.mPullToRefreshPagingListView = null;
    target.loadingView = null;
  }
}
