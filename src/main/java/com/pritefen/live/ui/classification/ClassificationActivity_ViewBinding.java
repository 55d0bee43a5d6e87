/*
 * Binds the activity's header view and clears it again. Both constructors look up common_head_view
 * inside a root view, which is the window's decor view by default, and assign it to the activity
 * field; unbind nulls that field.
 */
package com.pritefen.live.ui.classification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;

public class ClassificationActivity_ViewBinding implements Unbinder {
  private ClassificationActivity target;

  public ClassificationActivity_ViewBinding(ClassificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassificationActivity_ViewBinding(ClassificationActivity target, View source) {
    this.target = target;

    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
  }

  @Override
  public void unbind() {
    ClassificationActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
  }
}
