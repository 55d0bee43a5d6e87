/*
 * ButterKnife binder for PassWordConfirmSetting: it looks up the head view, the complete button
 * and the input by id inside a source view and writes them straight into the activity's
 * package-private fields. unbind nulls the same three fields.
 */
package com.pritefen.live.ui.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.PassWordView;

public class PassWordConfirmSetting_ViewBinding implements Unbinder {
  private PassWordConfirmSetting target;

  /**
   * With no source view given, the window's decor view is the root that is searched.
   */
  public PassWordConfirmSetting_ViewBinding(PassWordConfirmSetting target) {
    this(target, target.getWindow().getDecorView());
  }

  public PassWordConfirmSetting_ViewBinding(PassWordConfirmSetting target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain all three ids.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.passwordCompleteBtn = Utils.findRequiredViewAsType(source, R.id.password_complete_btn, "field 'passwordCompleteBtn'", CommonButton.class);
    target.vcInput = Utils.findRequiredViewAsType(source, R.id.vc_input, "field 'vcInput'", PassWordView.class);
  }

  @Override
  public void unbind() {
    PassWordConfirmSetting target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.passwordCompleteBtn = null;
    target.vcInput = null;
  }
}
