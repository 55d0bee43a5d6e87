/*
 * Binds the name, promotion, rlInvalid and clear views of CartProductItemAdapter.ViewHolder from
 * one row, and clears them on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's binary name plus _ViewBinding. Each lookup throws if its id is missing
 * from the row or has another type.
 */
package com.pritefen.live.ui.order.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class CartProductItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CartProductItemAdapter.ViewHolder target;

    public CartProductItemAdapter$ViewHolder_ViewBinding(CartProductItemAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tvPromotion, "field 'tvPromotion'", TextView.class);
        target.rlInvalid = Utils.findRequiredViewAsType(source, R.id.rlInvalid, "field 'rlInvalid'", RelativeLayout.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    }

    @Override
    public void unbind() {
        CartProductItemAdapter.ViewHolder target = this.target;
        // After the first unbind, target is null, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPromotion = null;
        target.rlInvalid = null;
        target.tvClear = null;
    }
}
