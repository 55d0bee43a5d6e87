/*
 * Connects the four views of a ProductChooseActivity to its layout: the constructor finds each
 * required view under a root view and stores it in the activity's fields, and unbind clears them.
 * No listeners are attached, so unbind only drops references, and it may be called once.
 */
package com.pritefen.live.ui.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class ProductChooseActivity_ViewBinding implements Unbinder {
    private ProductChooseActivity target;

    public ProductChooseActivity_ViewBinding(ProductChooseActivity target) {
        // Searches from the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public ProductChooseActivity_ViewBinding(ProductChooseActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type.
        target.headView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'headView'", CommonHeadView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.product_choose_pullToRefreshView, "field 'refreshView'", PullToRefreshView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.product_choose_recycler, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        ProductChooseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind fails the null check instead of clearing
        // the fields again.
        this.target = null;

        target.headView = null;
        target.refreshView = null;
        target.recyclerView = null;
        target.loadingView = null;
    }
}
