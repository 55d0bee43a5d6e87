/*
 * Implements ButterKnife's Unbinder for SelectFragment: the constructor looks up the three views
 * by id in the inflated layout and assigns them to the fragment's fields, and unbind sets those
 * fields back to null.
 */
package com.pritefen.live.ui.select;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class SelectFragment_ViewBinding implements Unbinder {
    private SelectFragment target;

    public SelectFragment_ViewBinding(SelectFragment target, View source) {
        this.target = target;

        // A lookup fails if the view is missing from the layout or has another type.
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.selectionfragment_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        target.mLayoutFramelayout = Utils.findRequiredViewAsType(source, R.id.selectionfragment_layout_framelayout, "field 'mLayoutFramelayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SelectFragment target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullToRefresh = null;
        target.mLoadingView = null;
        target.mLayoutFramelayout = null;
    }
}
