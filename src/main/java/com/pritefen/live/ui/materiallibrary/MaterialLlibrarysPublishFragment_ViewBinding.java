/*
 * Wires the publish fragment's pull-to-refresh list and loading view from an inflated view tree
 * into the fragment's fields, and clears those fields again on unbind so the fragment no longer
 * holds the views.
 */
package com.pritefen.live.ui.materiallibrary;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class MaterialLlibrarysPublishFragment_ViewBinding implements Unbinder {
    private MaterialLlibrarysPublishFragment target;

    public MaterialLlibrarysPublishFragment_ViewBinding(MaterialLlibrarysPublishFragment target, View source) {
        this.target = target;

        target.mPulltorefreshListview = Utils.findRequiredViewAsType(source, R.id.pulltorefreshpaginglistview, "field 'mPulltorefreshListview'", PullToRefreshPagingListView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        MaterialLlibrarysPublishFragment target = this.target;
        // A second unbind is rejected because the first call nulled target; the local copy lets
        // the fields be cleared after the guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPulltorefreshListview = null;
        target.mLoadingView = null;
    }
}
