/*
 * Connects ProductDetailPageIndicator's tvPageIndicator field to the TextView with id
 * tv_page_indicator, and releases it on unbind.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ProductDetailPageIndicator_ViewBinding implements Unbinder {
    private ProductDetailPageIndicator target;

    /**
     * The indicator serves as its own search root, because its layout is inflated into itself.
     */
    public ProductDetailPageIndicator_ViewBinding(ProductDetailPageIndicator target) {
        this(target, target);
    }

    public ProductDetailPageIndicator_ViewBinding(ProductDetailPageIndicator target, View source) {
        this.target = target;

        target.tvPageIndicator = Utils.findRequiredViewAsType(source, R.id.tv_page_indicator, "field 'tvPageIndicator'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductDetailPageIndicator target = this.target;
        // Calling unbind a second time throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPageIndicator = null;
    }
}
