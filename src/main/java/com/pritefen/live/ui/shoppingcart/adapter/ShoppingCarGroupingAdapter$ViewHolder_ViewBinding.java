/*
 * Fills the grouping row holder's two text views and its container layout from required ids, and
 * nulls them on unbind.
 */
package com.pritefen.live.ui.shoppingcart.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ShoppingCarGroupingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShoppingCarGroupingAdapter.ViewHolder target;

    public ShoppingCarGroupingAdapter$ViewHolder_ViewBinding(ShoppingCarGroupingAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvNewTips = Utils.findRequiredViewAsType(source, R.id.tvNewTips, "field 'tvNewTips'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
        target.rlNewView = Utils.findRequiredViewAsType(source, R.id.rl_new_view, "field 'rlNewView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShoppingCarGroupingAdapter.ViewHolder target = this.target;
        // Unbinding twice throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNewTips = null;
        target.tvNew = null;
        target.rlNewView = null;
    }
}
