/*
 * Binds the edit field and both buttons of SelectEditDialogFragment from a root view and routes
 * both button clicks to the fragment's onClick. unbind clears the fields and listeners so the
 * views no longer reference the fragment.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class SelectEditDialogFragment_ViewBinding implements Unbinder {
  private SelectEditDialogFragment target;

  private View viewSelectCancal;

  private View viewSelectSave;

  @UiThread
  public SelectEditDialogFragment_ViewBinding(final SelectEditDialogFragment target, View
      source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent or has another type; the string names the
    // field in that failure.
    target.mSelectEidt = Utils.findRequiredViewAsType(source, R.id.select_eidt, "field " +
        "'mSelectEidt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_cancal, "field 'mCancal' and method " +
        "'onClick'");
    target.mCancal = Utils.castView(view, R.id.select_cancal, "field 'mCancal'", Button.class);
    viewSelectCancal = view;
    // Cancel and save share the fragment's onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_save, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.select_save, "field 'mSave'", Button.class);
    viewSelectSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectEditDialogFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectEidt = null;
    target.mCancal = null;
    target.mSave = null;

    // Removing the listeners drops the views' references to the fragment.
    viewSelectCancal.setOnClickListener(null);
    viewSelectCancal = null;
    viewSelectSave.setOnClickListener(null);
    viewSelectSave = null;
  }
}
