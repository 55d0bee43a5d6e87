/*
 * Binds SelectionLevelDetailActivity's header and image fields to the views found by id, and
 * clears them again on unbind.
 */
package com.pritefen.live.ui.rightsandinterests;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;

public class SelectionLevelDetailActivity_ViewBinding implements Unbinder {
  private SelectionLevelDetailActivity target;

  public SelectionLevelDetailActivity_ViewBinding(SelectionLevelDetailActivity target) {
    // With no source view given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectionLevelDetailActivity_ViewBinding(SelectionLevelDetailActivity target,
      View source) {
    this.target = target;

    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.mRightsSelectionLevelDetailImg = Utils.findRequiredViewAsType(source, R.id.rights_selection_level_detailImg, "field 'mRightsSelectionLevelDetailImg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    SelectionLevelDetailActivity target = this.target;
    // unbind works only once: after the first call target is null, and a second call throws
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.mRightsSelectionLevelDetailImg = null;
  }
}
