/*
 * Links an ImRelatedProductStatusView to its icon and label by id, and unbind later clears both
 * fields.
 */
package com.pritefen.live.im.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ImRelatedProductStatusView_ViewBinding implements Unbinder {
  private ImRelatedProductStatusView target;

  public ImRelatedProductStatusView_ViewBinding(ImRelatedProductStatusView target) {
    // Searches the target's own view tree, since the layout is inflated into the target.
    this(target, target);
  }

  public ImRelatedProductStatusView_ViewBinding(ImRelatedProductStatusView target, View source) {
    this.target = target;

    target.ivButton = Utils.findRequiredViewAsType(source, R.id.iv_button, "field 'ivButton'", SimpleDraweeView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ImRelatedProductStatusView target = this.target;
    // Unbinding twice throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivButton = null;
    target.tvInfo = null;
  }
}
