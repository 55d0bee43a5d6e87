/*
 * Connects VideoListActivity's annotated view fields and its back-button click handler to views
 * under a given root view, and releases them again in unbind. Lookups go through ButterKnife's
 * Utils, and the description strings name the field or method in the error raised when a required
 * view is missing.
 */
package com.pritefen.live.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  private View view7f09016b;

  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // Without an explicit root view, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'headView'", CommonHeadView.class);
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefreshView'", PullToRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.common_head_left_lay, "method 'onClickView'");
    view7f09016b = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then forwards the
    // click to onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.pullToRefreshView = null;
    target.recyclerView = null;
    target.loadingView = null;

    // The listener is cleared so the view no longer refers back to the activity.
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
  }
}
