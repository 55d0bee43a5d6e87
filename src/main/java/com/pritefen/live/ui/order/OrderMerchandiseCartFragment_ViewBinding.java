/*
 * ButterKnife binding for OrderMerchandiseCartFragment: the constructor finds six views under the
 * given root by id and writes them into the fragment's fields, and unbind nulls the same fields.
 * There is no one-argument constructor, so the caller supplies the fragment's root view.
 */
package com.pritefen.live.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.OrderAddress;
import com.pritefen.live.view.OrderAffrimBar;
import com.pritefen.live.view.OrderSubimtWalletView;
import com.pritefen.live.view.ShoppingCarInventoryView;

public class OrderMerchandiseCartFragment_ViewBinding implements Unbinder {
    private OrderMerchandiseCartFragment target;

    public OrderMerchandiseCartFragment_ViewBinding(OrderMerchandiseCartFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type throws, with the field
        // name in the message.
        target.mOrderAddress = Utils.findRequiredViewAsType(source, R.id.order_address_top, "field 'mOrderAddress'", OrderAddress.class);
        target.mOrderAffrimBar = Utils.findRequiredViewAsType(source, R.id.order_affirm_bar, "field 'mOrderAffrimBar'", OrderAffrimBar.class);
        target.mOrderSubmit = Utils.findRequiredViewAsType(source, R.id.orderSubimt, "field 'mOrderSubmit'", OrderSubimtWalletView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.shoppingCarInventoryView = Utils.findRequiredViewAsType(source, R.id.shoppingCarInventoryView, "field 'shoppingCarInventoryView'", ShoppingCarInventoryView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderMerchandiseCartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of nulling the fields twice.
        this.target = null;

        target.mOrderAddress = null;
        target.mOrderAffrimBar = null;
        target.mOrderSubmit = null;
        target.loadingView = null;
        target.shoppingCarInventoryView = null;
        target.recyclerView = null;
    }
}
