/*
 * Assigns the activity's three bound view fields from a source view tree and routes close-button
 * clicks to onClickView, then clears them again on unbind.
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

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    private VideoPlayerActivity target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View view7f090fc6;

    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        // Without a given source, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
        this.target = target;

        View view;
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.video_player_pullToRefreshView, "field 'refreshView'", PullToRefreshView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.video_player_recycler, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        view = Utils.findRequiredView(source, R.id.video_player_iv_right_close, "method 'onClickView'");
        view7f090fc6 = view;
        // The debouncing listener filters out rapid repeat clicks before calling onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        // A second unbind throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshView = null;
        target.recyclerView = null;
        target.loadingView = null;

        view7f090fc6.setOnClickListener(null);
        view7f090fc6 = null;
    }
}
