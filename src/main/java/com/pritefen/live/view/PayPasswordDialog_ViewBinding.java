/*
 * Wires the rlClose and btnSetting views found under source to PayPasswordDialog.onViewClicked
 * through debounced click listeners. It keeps both views so unbind can detach them again, and
 * unbind may run only once.
 */
package com.pritefen.live.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class PayPasswordDialog_ViewBinding implements Unbinder {
  private PayPasswordDialog target;

  private View rlCloseView;

  private View btnSettingView;

  public PayPasswordDialog_ViewBinding(final PayPasswordDialog target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming onViewClicked if the id is absent, so source must contain both
    // views.
    view = Utils.findRequiredView(source, R.id.rlClose, "method 'onViewClicked'");
    rlCloseView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSetting, "method 'onViewClicked'");
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target makes any repeat call throw. The listeners are then removed so the views no
    // longer call into the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
