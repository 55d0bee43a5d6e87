/*
 * Looks up the fragment's pull-to-refresh container, grid list and loading view inside the given
 * root view and stores them in the fragment's fields. unbind later clears those fields. Each
 * lookup is required, so a layout without one of these ids fails here rather than leaving a null
 * field.
 */
package com.pritefen.live.ui.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class DiscoverLiveFragment_ViewBinding implements Unbinder {
  private DiscoverLiveFragment target;

  public DiscoverLiveFragment_ViewBinding(DiscoverLiveFragment target, View source) {
    this.target = target;

    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.fragment_discover_live_pullToRefreshView, "field 'pullToRefreshView'", PullToRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.live_fragment_rl, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    DiscoverLiveFragment target = this.target;
    // unbind works once only: target is nulled next, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshView = null;
    target.recyclerView = null;
    target.loadingView = null;
  }
}
