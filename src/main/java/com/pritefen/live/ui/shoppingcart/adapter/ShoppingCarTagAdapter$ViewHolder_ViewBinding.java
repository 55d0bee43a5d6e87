/*
 * Fills the tag row holder's text view from a required id and nulls it on unbind; a second unbind
 * throws.
 */
package com.pritefen.live.ui.shoppingcart.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ShoppingCarTagAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShoppingCarTagAdapter.ViewHolder target;

    public ShoppingCarTagAdapter$ViewHolder_ViewBinding(ShoppingCarTagAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTagText = Utils.findRequiredViewAsType(source, R.id.product_tag_tv, "field 'mTagText'", TextView.class);
    }

    @Override
    public void unbind() {
        ShoppingCarTagAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTagText = null;
    }
}
