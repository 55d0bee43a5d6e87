/*
 * Binds the three coupon row views (title, end date, root) into the fields of
 * MyDiscountCouponAdapter.ViewHolder, and clears them again on unbind, which throws if it is
 * called a second time.
 */
package com.pritefen.live.ui.mypage.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class MyDiscountCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyDiscountCouponAdapter.ViewHolder target;

  /**
   * The caller supplies the row's root view, and all three ids must be found under it.
   */
  @UiThread
  public MyDiscountCouponAdapter$ViewHolder_ViewBinding(MyDiscountCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponEnd = Utils.findRequiredViewAsType(source, R.id.tv_coupon_end, "field 'tvCouponEnd'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root_coupon, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDiscountCouponAdapter.ViewHolder target = this.target;
    // Clearing target first makes any repeated unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponTitle = null;
    target.tvCouponEnd = null;
    target.root = null;
  }
}
