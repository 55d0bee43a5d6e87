/*
 * Connects RightsDetailView to its inflated children. The constructor looks up each required child
 * by id, assigns the five text fields and installs debouncing click listeners on six views, all of
 * which forward to onViewClicked. The six clickable views are also kept here so that unbind can
 * remove their listeners and drop every reference, after which the binding cannot be reused.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class RightsDetailView_ViewBinding implements Unbinder {
  private RightsDetailView target;

  /**
   * References to each clickable child, held only so that unbind can detach its listener.
   */
  private View leftValueView;

  private View leftNameView;

  private View rightValueView;

  private View rightNameView;

  private View leftLayoutView;

  private View rightLayoutView;

  @UiThread
  public RightsDetailView_ViewBinding(RightsDetailView target) {
    // Uses the view itself as the source, because the layout was inflated into it.
    this(target, target);
  }

  @UiThread
  public RightsDetailView_ViewBinding(final RightsDetailView target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw if the id is missing or has the wrong type, and the quoted
    // description is used in that error message.
    target.rightsCommonTitle = Utils.findRequiredViewAsType(source, R.id.rights_common_title, "field 'rightsCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rights_common_left_value, "field 'rightsCommonLeftValue' and method 'onViewClicked'");
    target.rightsCommonLeftValue = Utils.castView(view, R.id.rights_common_left_value, "field 'rightsCommonLeftValue'", TextView.class);
    leftValueView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rights_common_left_name, "field 'rightsCommonLeftName' and method 'onViewClicked'");
    target.rightsCommonLeftName = Utils.castView(view, R.id.rights_common_left_name, "field 'rightsCommonLeftName'", TextView.class);
    leftNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rights_common_right_value, "field 'rightsCommonRightValue' and method 'onViewClicked'");
    target.rightsCommonRightValue = Utils.castView(view, R.id.rights_common_right_value, "field 'rightsCommonRightValue'", TextView.class);
    rightValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rights_common_right_name, "field 'rightsCommonRightName' and method 'onViewClicked'");
    target.rightsCommonRightName = Utils.castView(view, R.id.rights_common_right_name, "field 'rightsCommonRightName'", TextView.class);
    rightNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two detail layouts have no field on the target; they are looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rights_left_detailLayout, "method 'onViewClicked'");
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rights_right_detailLayout, "method 'onViewClicked'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RightsDetailView target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightsCommonTitle = null;
    target.rightsCommonLeftValue = null;
    target.rightsCommonLeftName = null;
    target.rightsCommonRightValue = null;
    target.rightsCommonRightName = null;

    // Each listener is removed before the reference is dropped, so the views no longer call back
    // into the target.
    leftValueView.setOnClickListener(null);
    leftValueView = null;
    leftNameView.setOnClickListener(null);
    leftNameView = null;
    rightValueView.setOnClickListener(null);
    rightValueView = null;
    rightNameView.setOnClickListener(null);
    rightNameView = null;
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
  }
}
