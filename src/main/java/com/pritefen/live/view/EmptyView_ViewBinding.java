/*
 * Assigns the empty view's icon and hint label from the source view by id, checking each against
 * its field type, and clears both on unbind. Both lookups are required, so a layout missing either
 * id fails in the constructor, and calling unbind twice throws.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class EmptyView_ViewBinding implements Unbinder {
  private EmptyView target;

  public EmptyView_ViewBinding(EmptyView target) {
    this(target, target);
  }

  public EmptyView_ViewBinding(EmptyView target, View source) {
    this.target = target;

    target.mEmptyIconImage = Utils.findRequiredViewAsType(source, R.id.empty_icon_iv, "field 'mEmptyIconImage'", SimpleDraweeView.class);
    target.mEmptyHintText = Utils.findRequiredViewAsType(source, R.id.empty_hint_tv, "field 'mEmptyHintText'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyIconImage = null;
    target.mEmptyHintText = null;
  }
}
