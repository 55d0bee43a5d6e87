/*
 * Connects LiveFinishAudienceActivity's pull-to-refresh container, grid list and loading view to
 * its fields, and routes clicks on the close icon to onClickView. unbind undoes both: it nulls the
 * fields and removes the click listener. Every lookup is required, so a missing id fails at
 * construction.
 */
package com.pritefen.live.ui.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class LiveFinishAudienceActivity_ViewBinding implements Unbinder {
  private LiveFinishAudienceActivity target;

  private View liveFinishCloseView;

  public LiveFinishAudienceActivity_ViewBinding(LiveFinishAudienceActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LiveFinishAudienceActivity_ViewBinding(LiveFinishAudienceActivity target, View source) {
    this.target = target;

    View view;
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.finish_live_pullToRefreshView, "field 'pullToRefreshView'", PullToRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.live_finish_rl, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.live_finish_iv_right_close, "method 'onClickView'");
    // Kept only so that unbind can detach the listener from this view.
    liveFinishCloseView = view;
    // The debouncing listener drops rapid repeated taps before they reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LiveFinishAudienceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshView = null;
    target.recyclerView = null;
    target.loadingView = null;

    liveFinishCloseView.setOnClickListener(null);
    liveFinishCloseView = null;
  }
}
