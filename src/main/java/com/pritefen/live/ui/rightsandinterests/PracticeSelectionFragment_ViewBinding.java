/*
 * Assigns the fragment's top text, pull-to-refresh list and loading view from the inflated view
 * passed in, and sets them to null on unbind. Only the view-taking constructor exists, because a
 * fragment has no window to search. A missing or mistyped id throws.
 */
package com.pritefen.live.ui.rightsandinterests;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class PracticeSelectionFragment_ViewBinding implements Unbinder {
    private PracticeSelectionFragment target;

    @UiThread
    public PracticeSelectionFragment_ViewBinding(PracticeSelectionFragment target, View source) {
        this.target = target;

        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        PracticeSelectionFragment target = this.target;
        // The first call clears target, so unbinding a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTop = null;
        target.mPullToRefreshPagingListView = null;
        target.mLoadingView = null;
    }
}
