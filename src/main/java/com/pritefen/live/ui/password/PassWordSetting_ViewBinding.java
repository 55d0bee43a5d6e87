/*
 * ButterKnife binder for PassWordSetting: it finds the input and the head view by id in a source
 * view and assigns them to the activity's fields, and unbind sets both back to null.
 */
package com.pritefen.live.ui.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.PassWordView;

public class PassWordSetting_ViewBinding implements Unbinder {
  private PassWordSetting target;

  public PassWordSetting_ViewBinding(PassWordSetting target) {
    // The decor view of the activity's window is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public PassWordSetting_ViewBinding(PassWordSetting target, View source) {
    this.target = target;

    target.vcInput = Utils.findRequiredViewAsType(source, R.id.vc_input, "field 'vcInput'", PassWordView.class);
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
  }

  @Override
  public void unbind() {
    PassWordSetting target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vcInput = null;
    target.commonHeadView = null;
  }
}
