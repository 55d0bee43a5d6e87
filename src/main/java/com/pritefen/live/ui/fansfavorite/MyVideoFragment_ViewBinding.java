/*
 * Binds three views of the fragment's layout to the fragment's fields, failing at bind time if any
 * of them is missing or has the wrong type. unbind clears those fields and drops the fragment
 * reference.
 */
package com.pritefen.live.ui.fansfavorite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class MyVideoFragment_ViewBinding implements Unbinder {
  private MyVideoFragment target;

  public MyVideoFragment_ViewBinding(MyVideoFragment target, View source) {
    this.target = target;

    // Throws if the id is not in the inflated layout or the view is not of the named class.
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.fragment_discover_video_pullToRefreshView, "field 'pullToRefreshView'", PullToRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_discover_video_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MyVideoFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshView = null;
    target.recyclerView = null;
    target.loadingView = null;
  }
}
