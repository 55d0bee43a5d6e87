/*
 * ButterKnife view binder for ConferenceActivity. Its constructors look up the pull-to-refresh
 * list and the loading view under a root view and assign them to the activity's fields, and unbind
 * clears those fields again.
 */
package com.pritefen.live.ui.conference;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class ConferenceActivity_ViewBinding implements Unbinder {
    private ConferenceActivity target;

    public ConferenceActivity_ViewBinding(ConferenceActivity target) {
        // The window's decor view serves as the root, so the content view must already be set, as
        // ConferenceActivity does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ConferenceActivity_ViewBinding(ConferenceActivity target, View source) {
        this.target = target;

        // The field-name string is used in the error ButterKnife raises when the id is missing or
        // the view has another type.
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.selectionfragment_layout_pulltorefreshpaginglistview, "field \'mPullToRefresh\'", PullToRefreshPagingListView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field \'mLoadingView\'", LoadingView.class);
    }

    @Override
    public void unbind() {
        ConferenceActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mPullToRefresh = null;
            target.mLoadingView = null;
        }
    }
}
