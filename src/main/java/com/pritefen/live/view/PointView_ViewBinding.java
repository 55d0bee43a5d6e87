/*
 * Binds PointView's count text by id and clears it on unbind; a second unbind throws because the
 * target is already null.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class PointView_ViewBinding implements Unbinder {
  private PointView target;

  public PointView_ViewBinding(PointView target) {
    this(target, target);
  }

  public PointView_ViewBinding(PointView target, View source) {
    this.target = target;

    // Throws if the id is missing or its view is not a TextView; the string names the field in
    // that error.
    target.mPointText = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'mPointText'", TextView.class);
  }

  @Override
  public void unbind() {
    PointView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPointText = null;
  }
}
