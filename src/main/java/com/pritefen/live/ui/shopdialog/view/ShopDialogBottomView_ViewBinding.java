/*
 * Binds ShopDialogBottomView's seven view fields to views in the inflated layout by id, and clears
 * them again later. The constructor looks up each id inside source with Butterknife's
 * required-view lookup, cast to the declared widget type. unbind drops the target and nulls the
 * same fields.
 */
package com.pritefen.live.ui.shopdialog.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ShopDialogBottomView_ViewBinding implements Unbinder {
    private ShopDialogBottomView target;

    /**
     * The one-argument form searches the target's own hierarchy, since the view is the layout
     * root.
     */
    public ShopDialogBottomView_ViewBinding(ShopDialogBottomView target) {
        this(target, target);
    }

    public ShopDialogBottomView_ViewBinding(ShopDialogBottomView target, View source) {
        this.target = target;

        // The description string names the field for the lookup's failure message.
        target.tvGoToCart = Utils.findRequiredViewAsType(source, R.id.tv_go_to_cart, "field 'tvGoToCart'", TextView.class);
        target.tvBuyRightNow = Utils.findRequiredViewAsType(source, R.id.tv_buy_right_now, "field 'tvBuyRightNow'",
                TextView.class);
        target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
        target.tvSingleAddCart = Utils.findRequiredViewAsType(source, R.id.tv_single_add_cart,
                "field 'tvSingleAddCart'", TextView.class);
        target.tvSingleBuyRightNow = Utils.findRequiredViewAsType(source, R.id.tv_single_buy_right_now,
                "field 'tvSingleBuyRightNow'", TextView.class);
        target.rlSingle = Utils.findRequiredViewAsType(source, R.id.rl_single, "field 'rlSingle'",
                RelativeLayout.class);
        target.tvSingleNoInventory = Utils.findRequiredViewAsType(source, R.id.tv_single_no_inventory,
                "field 'tvSingleNoInventory'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target before the fields makes a second unbind call throw instead of
        // clearing twice.
        ShopDialogBottomView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvGoToCart = null;
        target.tvBuyRightNow = null;
        target.llBar = null;
        target.tvSingleAddCart = null;
        target.tvSingleBuyRightNow = null;
        target.rlSingle = null;
        target.tvSingleNoInventory = null;
    }
}
