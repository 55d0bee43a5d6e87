/*
 * Looks up the NoScrollViewPager of ShoppingCarSaleItemDialog by id, stores it in the viewpage
 * field and clears it on unbind. The one-argument constructor searches the dialog's decor view. A
 * missing or wrongly typed view makes the lookup throw, and a second unbind throws
 * IllegalStateException.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.NoScrollViewPager;

public class ShoppingCarSaleItemDialog_ViewBinding implements Unbinder {
    private ShoppingCarSaleItemDialog target;

    public ShoppingCarSaleItemDialog_ViewBinding(ShoppingCarSaleItemDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingCarSaleItemDialog_ViewBinding(ShoppingCarSaleItemDialog target, View source) {
        this.target = target;

        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        ShoppingCarSaleItemDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpage = null;
    }
}
