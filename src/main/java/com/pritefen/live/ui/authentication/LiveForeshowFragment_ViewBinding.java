/*
 * Links the fragment's three view fields to their views by id and clears them again on unbind.
 * findRequiredViewAsType throws if a view is missing or has another type. unbind sets the target
 * to null before clearing the fields, so a second call fails with IllegalStateException instead of
 * clearing twice.
 */
package com.pritefen.live.ui.authentication;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class LiveForeshowFragment_ViewBinding implements Unbinder {
    private LiveForeshowFragment target;

    /**
     * Each view is looked up inside source, the root view passed in by the caller.
     */
    public LiveForeshowFragment_ViewBinding(LiveForeshowFragment target, View source) {
        this.target = target;

        target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.fragment_discover_video_pullToRefreshView, "field 'pullToRefreshView'", PullToRefreshView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_discover_video_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        LiveForeshowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullToRefreshView = null;
        target.recyclerView = null;
        target.loadingView = null;
    }
}
