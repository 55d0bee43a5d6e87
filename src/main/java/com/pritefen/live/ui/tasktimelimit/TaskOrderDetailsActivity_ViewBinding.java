/*
 * Links TaskOrderDetailsActivity's head view and root layout fields to the views with matching
 * ids, and clears them again. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when a view is missing or of another type. unbind may run once: it
 * nulls both fields, and a second call throws IllegalStateException.
 */
package com.pritefen.live.ui.tasktimelimit;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonTabHeadView;

public class TaskOrderDetailsActivity_ViewBinding implements Unbinder {
  private TaskOrderDetailsActivity target;

  public TaskOrderDetailsActivity_ViewBinding(TaskOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskOrderDetailsActivity_ViewBinding(TaskOrderDetailsActivity target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", CommonTabHeadView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.details_activity_root_layout, "field 'mRootLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TaskOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mRootLayout = null;
  }
}
