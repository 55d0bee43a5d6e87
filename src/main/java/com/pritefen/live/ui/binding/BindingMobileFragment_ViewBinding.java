/*
 * Finds the fragment's toolbar and bind button in the inflated view and stores them in its fields,
 * then sets both fields to null on unbind. findRequiredViewAsType fails if either id is missing or
 * has the wrong type. Clearing target first means a second unbind call throws
 * IllegalStateException instead of running twice.
 */
package com.pritefen.live.ui.binding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.view.VerificationToolBar;

public class BindingMobileFragment_ViewBinding implements Unbinder {
  private BindingMobileFragment target;

  public BindingMobileFragment_ViewBinding(BindingMobileFragment target, View source) {
    this.target = target;

    target.mVerficationView = Utils.findRequiredViewAsType(source, R.id.verifybar, "field 'mVerficationView'", VerificationToolBar.class);
    target.mBindingBtn = Utils.findRequiredViewAsType(source, R.id.binding_mobile_btn, "field 'mBindingBtn'", CommonButton.class);
  }

  @Override
  public void unbind() {
    BindingMobileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerficationView = null;
    target.mBindingBtn = null;
  }
}
