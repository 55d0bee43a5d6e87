/*
 * Connects SearchVideoFragment's three bound view fields to the views with matching ids in an
 * inflated layout, and sets them back to null on unbind.
 */
package com.pritefen.live.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class SearchVideoFragment_ViewBinding implements Unbinder {
    private SearchVideoFragment target;
    @UiThread
    public SearchVideoFragment_ViewBinding(SearchVideoFragment target, View source) {
        this.target = target;

        // Each lookup raises an error naming the field if the layout lacks the id or the view is
        // not of the expected class.
        target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.fragment_discover_video_pullToRefreshView, "field 'pullToRefreshView'", PullToRefreshView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_discover_video_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.fragment_discover_video_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchVideoFragment target = this.target;
        // Calling unbind a second time throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pullToRefreshView = null;
        target.recyclerView = null;
        target.llNoData = null;
    }
}
