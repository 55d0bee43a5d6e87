/*
 * Binds three views of a SeekFragment's layout (the header, the pull-to-refresh list and the
 * loading view) to its fields, and clears them again in unbind. The constructor looks each view up
 * by id under the given root view, so the layout must contain all three ids.
 */
package com.pritefen.live.ui.seek;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHomeHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class SeekFragment_ViewBinding implements Unbinder {
    private SeekFragment target;

    public SeekFragment_ViewBinding(SeekFragment target, View source) {
        this.target = target;

        target.mMainHead = Utils.findRequiredViewAsType(source, R.id.main_seek_head, "field 'mMainHead'", CommonHomeHeadView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.selectionfragment_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        SeekFragment target = this.target;
        // Only one unbind is allowed per binding, because the first call nulls target and any
        // later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainHead = null;
        target.mPullToRefresh = null;
        target.mLoadingView = null;
    }
}
