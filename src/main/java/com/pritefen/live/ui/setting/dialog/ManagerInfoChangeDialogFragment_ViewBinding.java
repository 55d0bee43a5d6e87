/*
 * Binds ManagerInfoChangeDialogFragment's input field, subtitle and change button into its fields,
 * and routes debounced clicks on the change button and the close icon to onViewClicked. The change
 * button is both a field and a click target, so it is looked up once and cast. unbind clears the
 * fragment fields, then removes both listeners, and throws if it is called a second time.
 */
package com.pritefen.live.ui.setting.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ManagerInfoChangeDialogFragment_ViewBinding implements Unbinder {
  private ManagerInfoChangeDialogFragment target;

  private View view7f0901e3;

  private View view7f0901e0;

  public ManagerInfoChangeDialogFragment_ViewBinding(final ManagerInfoChangeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.dialog_manager_info_et, "field 'etNumber'", EditText.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.dialog_manager_info_tv, "field 'tvSubTitle'", TextView.class);
    // One lookup serves both the tvChange field and the click listener. The description string
    // names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.dialog_manager_info_tv_change, "field 'tvChange' and method 'onViewClicked'");
    // castView checks that the view found is a TextView before it is stored in tvChange.
    target.tvChange = Utils.castView(view, R.id.dialog_manager_info_tv_change, "field 'tvChange'", TextView.class);
    view7f0901e3 = view;
    // The debounced listener drops a click that arrives in quick succession after another, so a
    // double tap on change triggers one lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_manager_info_iv_close, "method 'onViewClicked'");
    view7f0901e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerInfoChangeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of acting on fields that are
    // already null.
    this.target = null;

    target.etNumber = null;
    target.tvSubTitle = null;
    target.tvChange = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // keeping the fragment reachable.
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
  }
}
