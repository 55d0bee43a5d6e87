/*
 * Binds the views of a DiscountFragment's layout into its fields and releases them again, acting
 * as a ButterKnife Unbinder. Unlike the activity bindings, there is only the constructor that
 * takes a source view, so the caller supplies the fragment's inflated root. Each of the eight ids
 * is looked up there and cast to the field's type. unbind nulls the same eight fields, so the
 * fragment stops holding views that are no longer shown.
 */
package com.pritefen.live.ui.discount;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.ClearEditText;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class DiscountFragment_ViewBinding implements Unbinder {
  private DiscountFragment target;

  public DiscountFragment_ViewBinding(DiscountFragment target, View source) {
    this.target = target;

    target.btnDiscountNoUse = Utils.findRequiredViewAsType(source, R.id.btn_discount_no_use, "field 'btnDiscountNoUse'", Button.class);
    // The shadow image has its own id, separate from the no-use button bound just above, and is
    // also required to be an ImageView.
    target.ivNoUseShadow = Utils.findRequiredViewAsType(source, R.id.btn_discount_no_use_shadow, "field 'ivNoUseShadow'", ImageView.class);
    target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.lv_discount_coupon, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.editDiscountCode = Utils.findRequiredViewAsType(source, R.id.edit_discount_code, "field 'editDiscountCode'", ClearEditText.class);
    target.btnBiding = Utils.findRequiredViewAsType(source, R.id.btnBiding, "field 'btnBiding'", Button.class);
    target.llBiding = Utils.findRequiredViewAsType(source, R.id.llBiding, "field 'llBiding'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than run twice.
    this.target = null;

    target.btnDiscountNoUse = null;
    target.ivNoUseShadow = null;
    target.mPullToRefreshPagingListView = null;
    target.mLoadingView = null;
    target.editDiscountCode = null;
    target.btnBiding = null;
    target.llBiding = null;
    target.tvEmpty = null;
  }
}
