/*
 * Connects HomeTagsView's five text view fields to the views with matching ids under a source
 * view, checking each view's type, and clears them on unbind so the view no longer holds them. The
 * one-argument constructor uses the view itself as the source.
 */
package com.pritefen.live.ui.home.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class HomeTagsView_ViewBinding implements Unbinder {
    private HomeTagsView target;

    public HomeTagsView_ViewBinding(HomeTagsView target) {
        this(target, target);
    }

    public HomeTagsView_ViewBinding(HomeTagsView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView, so a layout
        // lacking any of these ids fails at bind time.
        target.tvSpecialOneSale = Utils.findRequiredViewAsType(source, R.id.tv_special_one_sale, "field 'tvSpecialOneSale'", TextView.class);
        target.tvSpecialTwoSale = Utils.findRequiredViewAsType(source, R.id.tv_special_two_sale, "field 'tvSpecialTwoSale'", TextView.class);
        target.tvSpecialThreesale = Utils.findRequiredViewAsType(source, R.id.tv_special_three_sale, "field 'tvSpecialThreesale'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeTagsView target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSpecialOneSale = null;
        target.tvSpecialTwoSale = null;
        target.tvSpecialThreesale = null;
        target.tvDiscount = null;
        target.tvLabel = null;
    }
}
