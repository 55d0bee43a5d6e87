/*
 * Connects SearchProductFragment's two bound view fields to the views with matching ids in an
 * inflated layout, and sets them back to null on unbind.
 */
package com.pritefen.live.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class SearchProductFragment_ViewBinding implements Unbinder {
    private SearchProductFragment target;
    @UiThread
    public SearchProductFragment_ViewBinding(SearchProductFragment target, View source) {
        this.target = target;
        // Looks each view up by id and casts it to the given class; the string names the field in
        // the error raised when the view is missing.
        target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.search_product_rl_top_pullToRefresh, "field 'pullToRefreshView'", PullToRefreshView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_product_rl_top_recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchProductFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.pullToRefreshView = null;
        target.recyclerView = null;
    }
}
