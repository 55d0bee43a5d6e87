/*
 * Binds the six view fields of ProductShareOrderAdapter.ViewHolder to views found by id in a
 * share-order row, and unbind sets them back to null. The holder's grid adapter is created by the
 * holder itself and is not touched here.
 */
package com.pritefen.live.ui.product.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.MyGridView;

public class ProductShareOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProductShareOrderAdapter.ViewHolder target;

    public ProductShareOrderAdapter$ViewHolder_ViewBinding(ProductShareOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each typed lookup throws with the quoted field name when the id is missing or the view
        // has another class, so the row layout and the holder must change together.
        target.ivProductOrderShareAvatar = Utils.findRequiredViewAsType(source, R.id.iv_product_order_share_avatar, "field 'ivProductOrderShareAvatar'", SimpleDraweeView.class);
        target.tvProductOrderShareName = Utils.findRequiredViewAsType(source, R.id.tv_product_order_share_name, "field 'tvProductOrderShareName'", TextView.class);
        target.tvProductOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_product_order_date, "field 'tvProductOrderDate'", TextView.class);
        target.tvProductOrderShareIntro = Utils.findRequiredViewAsType(source, R.id.tv_product_order_share_intro, "field 'tvProductOrderShareIntro'", TextView.class);
        // This must resolve to a MyGridView, because the holder sets its adapter and column count
        // right after binding.
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, "field 'myGridView'", MyGridView.class);
        target.rlProductMidDetail = Utils.findRequiredViewAsType(source, R.id.rl_Product_mid_detail, "field 'rlProductMidDetail'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ProductShareOrderAdapter.ViewHolder target = this.target;
        // unbind works only once: target is cleared first, so a second call throws instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivProductOrderShareAvatar = null;
        target.tvProductOrderShareName = null;
        target.tvProductOrderDate = null;
        target.tvProductOrderShareIntro = null;
        target.myGridView = null;
        target.rlProductMidDetail = null;
    }
}
