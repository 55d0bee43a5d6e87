/*
 * Looks up the four views of a promotion list row inside a source view and stores them on a
 * ProductPromotionAdapter.ViewHolder. The constructor fills the holder's fields, and unbind clears
 * them again.
 */
package com.pritefen.live.ui.product.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ProductPromotionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProductPromotionAdapter.ViewHolder target;

    public ProductPromotionAdapter$ViewHolder_ViewBinding(ProductPromotionAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name when the id is missing or the view is of
        // another class, so the row layout and the holder must change together.
        target.productPriceTv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'productPriceTv'", TextView.class);
        target.productPriceLine = Utils.findRequiredView(source, R.id.product_price_line, "field 'productPriceLine'");
        target.productCountTv = Utils.findRequiredViewAsType(source, R.id.product_count_tv, "field 'productCountTv'", TextView.class);
        target.productResidueTv = Utils.findRequiredViewAsType(source, R.id.product_residue_tv, "field 'productResidueTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductPromotionAdapter.ViewHolder target = this.target;
        // unbind works only once, because target is nulled before the fields are cleared, so a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productPriceTv = null;
        target.productPriceLine = null;
        target.productCountTv = null;
        target.productResidueTv = null;
    }
}
