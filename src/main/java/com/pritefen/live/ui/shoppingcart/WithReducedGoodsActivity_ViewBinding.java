/*
 * Fills the activity's recyclerView and refreshView fields by looking up required ids under a
 * source view, and nulls them again on unbind.
 */
package com.pritefen.live.ui.shoppingcart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class WithReducedGoodsActivity_ViewBinding implements Unbinder {
    private WithReducedGoodsActivity target;

    public WithReducedGoodsActivity_ViewBinding(WithReducedGoodsActivity target) {
        // With no source given, the lookup starts from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WithReducedGoodsActivity_ViewBinding(WithReducedGoodsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.with_reduce_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.with_reduce_pullToRefresh, "field 'refreshView'", PullToRefreshView.class);
    }

    @Override
    public void unbind() {
        WithReducedGoodsActivity target = this.target;
        // A second unbind throws instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshView = null;
    }
}
