/*
 * Connects PracticeTaskActivity's three view fields to views found by id, and clears them again on
 * unbind.
 */
package com.pritefen.live.ui.practice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class PracticeTaskActivity_ViewBinding implements Unbinder {
  private PracticeTaskActivity target;

  public PracticeTaskActivity_ViewBinding(PracticeTaskActivity target) {
    // With no view given, lookups search the whole window starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PracticeTaskActivity_ViewBinding(PracticeTaskActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LoadingView.class);
  }

  @Override
  public void unbind() {
    PracticeTaskActivity target = this.target;
    // A second unbind is rejected, because target is set to null below after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.recyclerView = null;
    target.pullToRefresh = null;
    target.loading_view = null;
  }
}
