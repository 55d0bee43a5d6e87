/*
 * Connects PublishProductSeekActivity to its layout. The constructor looks up four views under a
 * root view and stores them in the activity's fields, then routes loading-view taps through a
 * debouncing listener to onClick. Calling unbind clears those fields and the listener. A second
 * call throws instead of running twice.
 */
package com.pritefen.live.ui.seek;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class PublishProductSeekActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private PublishProductSeekActivity target;

    /**
     * Kept separately so unbind can remove the click listener after the activity field is cleared.
     */
    private View loadingView;

    public PublishProductSeekActivity_ViewBinding(PublishProductSeekActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public PublishProductSeekActivity_ViewBinding(final PublishProductSeekActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has the wrong type, naming
        // the field in the message.
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_product_tv, "field 'mEmptyText'", TextView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_product_layout, "field 'mEmptyLayout'", RelativeLayout.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.selectionfragment_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
        view = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView' and method 'onClick'");
        target.mLoadingView = Utils.castView(view, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        loadingView = view;
        // The debouncing listener drops taps that arrive too close to a previous one before
        // calling target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

    }

    @Override
    public void unbind() {
        PublishProductSeekActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the activity is released even though the view fields are nulled
        // afterwards.
        this.target = null;

        target.mEmptyText = null;
        target.mEmptyLayout = null;
        target.mPullToRefresh = null;
        target.mLoadingView = null;

        loadingView.setOnClickListener(null);
        loadingView = null;
    }
}
