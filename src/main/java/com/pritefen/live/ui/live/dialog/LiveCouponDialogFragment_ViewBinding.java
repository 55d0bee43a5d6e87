/*
 * Connects the coupon dialog's views for ButterKnife: the constructor finds the list view and the
 * close button in the inflated layout and routes close clicks to onViewClicked, and unbind undoes
 * both.
 */
package com.pritefen.live.ui.live.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class LiveCouponDialogFragment_ViewBinding implements Unbinder {
  private LiveCouponDialogFragment target;

  private View viewLiveCouponClose;

  public LiveCouponDialogFragment_ViewBinding(final LiveCouponDialogFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.live_coupon_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.live_coupon_close, "method 'onViewClicked'");
    viewLiveCouponClose = view;
    // The debouncing listener forwards clicks to the fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveCouponDialogFragment target = this.target;
    // A cleared target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewLiveCouponClose.setOnClickListener(null);
    viewLiveCouponClose = null;
  }
}
