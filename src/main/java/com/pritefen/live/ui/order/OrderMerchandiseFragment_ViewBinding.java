/*
 * ButterKnife binding for OrderMerchandiseFragment: the constructor finds the list view, submit
 * bar, pay selector, loading view and buy-condition view under the given root and stores them in
 * the fragment, and unbind sets those fields back to null.
 */
package com.pritefen.live.ui.order;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.BuyConditionView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.OrderSubimtWalletView;
import com.pritefen.live.view.PaySelectView;

public class OrderMerchandiseFragment_ViewBinding implements Unbinder {
    private OrderMerchandiseFragment target;

    public OrderMerchandiseFragment_ViewBinding(OrderMerchandiseFragment target, View source) {
        this.target = target;

        target.mListviewType = Utils.findRequiredViewAsType(source, R.id.listviewType, "field 'mListviewType'", ListView.class);
        target.mOrderSubimt = Utils.findRequiredViewAsType(source, R.id.orderSubimt, "field 'mOrderSubimt'", OrderSubimtWalletView.class);
        // The pay selector reads from the selectOrderSubimt id, not from the orderSubimt id used
        // by the submit bar.
        target.mPaySelectView = Utils.findRequiredViewAsType(source, R.id.selectOrderSubimt, "field 'mPaySelectView'", PaySelectView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.mBuyConditionView = Utils.findRequiredViewAsType(source, R.id.buyconditionview, "field 'mBuyConditionView'", BuyConditionView.class);
    }

    @Override
    public void unbind() {
        OrderMerchandiseFragment target = this.target;
        // Only the first unbind succeeds; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListviewType = null;
        target.mOrderSubimt = null;
        target.mPaySelectView = null;
        target.loadingView = null;
        target.mBuyConditionView = null;
    }
}
