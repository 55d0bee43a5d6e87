/*
 * Binds the pull-to-refresh paging list and the loading view of a UserMaterialFragment from its
 * inflated view tree, then clears them on unbind. The constructor must run first, and unbind can
 * succeed only once.
 */
package com.pritefen.live.ui.material;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class UserMaterialFragment_ViewBinding implements Unbinder {
    private UserMaterialFragment target;

    /**
     * Each lookup throws if the id is missing or the view has another type; the quoted string
     * names the field in that error.
     */
    public UserMaterialFragment_ViewBinding(UserMaterialFragment target, View source) {
        this.target = target;

        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.team_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        UserMaterialFragment target = this.target;
        // A second unbind finds the target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullToRefresh = null;
        target.mLoadingView = null;
    }
}
