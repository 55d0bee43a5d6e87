/*
 * Binds the two view fields of HomeLiveTimelineView by id from a source view and nulls them on
 * unbind. findRequiredViewAsType fails with an error naming the quoted field when a view is
 * missing. unbind may run only once, and a second call throws.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class HomeLiveTimelineView_ViewBinding implements Unbinder {
  private HomeLiveTimelineView target;

  public HomeLiveTimelineView_ViewBinding(HomeLiveTimelineView target) {
    // Uses the target itself as the view to search.
    this(target, target);
  }

  public HomeLiveTimelineView_ViewBinding(HomeLiveTimelineView target, View source) {
    this.target = target;

    target.homeLabelView = Utils.findRequiredViewAsType(source, R.id.homeLabelView, "field 'homeLabelView'", HomeLiveTabView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeLiveTimelineView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeLabelView = null;
    target.llContent = null;
  }
}
