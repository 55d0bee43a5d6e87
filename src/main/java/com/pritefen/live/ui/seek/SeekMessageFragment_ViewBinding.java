/*
 * Binds the pull-to-refresh list and the loading view of a SeekMessageFragment's layout to its
 * fields, and clears them in unbind. Both ids must exist under the root view passed to the
 * constructor.
 */
package com.pritefen.live.ui.seek;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class SeekMessageFragment_ViewBinding implements Unbinder {
    private SeekMessageFragment target;

    public SeekMessageFragment_ViewBinding(SeekMessageFragment target, View source) {
        this.target = target;

        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.team_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        SeekMessageFragment target = this.target;
        // After the first unbind target is null, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullToRefresh = null;
        target.mLoadingView = null;
    }
}
