/*
 * ButterKnife binding that sets tvToolTitle from R.id.tv_tool_title in the source view and nulls
 * it on unbind.
 */
package com.pritefen.live.ui.productlive.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class TopViewToolBar_ViewBinding implements Unbinder {
  private TopViewToolBar target;

  public TopViewToolBar_ViewBinding(TopViewToolBar target) {
    this(target, target);
  }

  public TopViewToolBar_ViewBinding(TopViewToolBar target, View source) {
    this.target = target;

    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TopViewToolBar target = this.target;
    // Unbind works only once; the target reference is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
  }
}
