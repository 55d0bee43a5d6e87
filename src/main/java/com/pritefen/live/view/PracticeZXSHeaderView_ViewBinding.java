/*
 * Looks up the header image, countdown, grid and share row of a PracticeZXSHeaderView by id and
 * assigns them to its fields, then nulls them on unbind.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class PracticeZXSHeaderView_ViewBinding implements Unbinder {
  private PracticeZXSHeaderView target;

  public PracticeZXSHeaderView_ViewBinding(PracticeZXSHeaderView target) {
    // The view itself serves as the root for the id lookups.
    this(target, target);
  }

  public PracticeZXSHeaderView_ViewBinding(PracticeZXSHeaderView target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", SimpleDraweeView.class);
    // Types are checked per field: this id must resolve to a PracticeCountDown and the grid id to
    // a MyGridView, not just to any View.
    target.pracaticeCountDown = Utils.findRequiredViewAsType(source, R.id.pracaticeCountDown, "field 'pracaticeCountDown'", PracticeCountDown.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PracticeZXSHeaderView target = this.target;
    // unbind works only once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.pracaticeCountDown = null;
    target.gridview = null;
    target.llShare = null;
  }
}
