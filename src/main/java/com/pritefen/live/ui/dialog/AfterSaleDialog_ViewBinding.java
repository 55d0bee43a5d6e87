/*
 * Connects AfterSaleDialog's annotated fields to views found by id in a source view, and sends
 * tv_know taps to onClickListener through a DebouncingOnClickListener. unbind reverses this once
 * and throws if called again.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class AfterSaleDialog_ViewBinding implements Unbinder {
  private AfterSaleDialog target;

  /**
   * Kept so that unbind can detach the click listener after target.tvKnow has been cleared.
   */
  private View tvKnowView;

  public AfterSaleDialog_ViewBinding(AfterSaleDialog target) {
    // With no source given, the dialog window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleDialog_ViewBinding(final AfterSaleDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // One lookup serves both the field and the click handler, and it throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onClickListener'");
    target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", TextView.class);
    tvKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
    this.target = null;

    target.tvContent = null;
    target.tvKnow = null;

    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
