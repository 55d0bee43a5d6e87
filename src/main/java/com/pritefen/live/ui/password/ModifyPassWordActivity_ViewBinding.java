/*
 * Connects ModifyPassWordActivity's four @BindView fields to their views by id and clears them
 * again; ButterKnife.bind(this) in the activity goes through the single-argument constructor.
 */
package com.pritefen.live.ui.password;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.PassWordView;

public class ModifyPassWordActivity_ViewBinding implements Unbinder {
  private ModifyPassWordActivity target;

  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", PassWordView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPassWordActivity target = this.target;
    // Unbinding works once; the cleared target reference marks that state, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.tvTitle = null;
    target.passwordInput = null;
    target.tvConfirm = null;
  }
}
