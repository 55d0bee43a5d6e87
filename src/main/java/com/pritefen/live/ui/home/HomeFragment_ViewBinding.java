/*
 * Binds three views from HomeFragment's layout into its fields through ButterKnife's
 * Utils.findRequiredViewAsType, which throws with the given field description if a view is missing
 * or has the wrong type. unbind nulls the same fields so the fragment no longer holds its views.
 */
package com.pritefen.live.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;
    target.pullToRefresh = null;
  }
}
