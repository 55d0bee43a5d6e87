/*
 * Binds the three layout views of GoldInfoActivity onto its fields and clears them again on
 * unbind.
 */
package com.pritefen.live.ui.gold;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class GoldInfoActivity_ViewBinding implements Unbinder  {
    private GoldInfoActivity target;

    public GoldInfoActivity_ViewBinding(GoldInfoActivity target) {
        // Without an explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GoldInfoActivity_ViewBinding(GoldInfoActivity target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the field type; the quoted field
        // name goes into the exception when a required view is absent.
        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.lv_gold_income_out, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        GoldInfoActivity target = this.target;
        // A second unbind throws, because the first call already dropped the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.commonHeadView = null;
        target.mPullToRefreshPagingListView = null;
        target.mLoadingView = null;

    }
}
