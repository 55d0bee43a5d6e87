/*
 * Assigns the header's container layout and image view from the source view by id, each checked
 * against its field type, and nulls them on unbind. The container's click listener is set by the
 * header itself, so unbind has no listener to remove; a second unbind throws.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class EvaluateImageView_ViewBinding implements Unbinder {
  private EvaluateImageView target;

  public EvaluateImageView_ViewBinding(EvaluateImageView target) {
    this(target, target);
  }

  public EvaluateImageView_ViewBinding(EvaluateImageView target, View source) {
    this.target = target;

    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    EvaluateImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLayout = null;
    target.iv = null;
  }
}
