/*
 * Binds RemindButtonView's five fields to views found by id in a source view and wires rllayout's
 * click to onViewClicked. unbind clears all of this again. Each lookup is required, so an id
 * missing from the layout fails during binding rather than later.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class RemindButtonView_ViewBinding implements Unbinder {
  private RemindButtonView target;

  private View rllayoutClickView;

  public RemindButtonView_ViewBinding(RemindButtonView target) {
    this(target, target);
  }

  public RemindButtonView_ViewBinding(final RemindButtonView target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", SimpleDraweeView.class);
    // One lookup serves both the field and the click handler; the view is kept in
    // rllayoutClickView so its listener can still be removed after the field is nulled.
    view = Utils.findRequiredView(source, R.id.rllayout, "field 'rllayout' and method 'onViewClicked'");
    target.rllayout = Utils.castView(view, R.id.rllayout, "field 'rllayout'", RelativeLayout.class);
    rllayoutClickView = view;
    // The debouncing listener drops rapid repeated clicks, so at most one reminder request starts
    // per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivflag = Utils.findRequiredViewAsType(source, R.id.ivremind, "field 'ivflag'", ImageView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemindButtonView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.ivLoading = null;
    target.rllayout = null;
    target.ivflag = null;
    target.llStatus = null;

    rllayoutClickView.setOnClickListener(null);
    rllayoutClickView = null;
  }
}
