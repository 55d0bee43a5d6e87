/*
 * Binds four views of HomeOldFragment's layout to its fields and clears them again later. The
 * constructor looks up each view by id and type with ButterKnife's Utils, which throws if a
 * required view is missing or has another type. unbind nulls the same fields and can run only
 * once: the target is dropped first, so a second call throws IllegalStateException.
 */
package com.pritefen.live.ui.home.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class HomeOldFragment_ViewBinding implements Unbinder {
  private HomeOldFragment target;

  public HomeOldFragment_ViewBinding(HomeOldFragment target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", HomeTitleView.class);
  }

  @Override
  public void unbind() {
    HomeOldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;
    target.pullToRefresh = null;
    target.titleView = null;
  }
}
