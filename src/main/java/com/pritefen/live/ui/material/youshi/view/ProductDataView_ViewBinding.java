/*
 * ButterKnife binding for ProductDataView that looks up the cover image and title inside the given
 * source and assigns them to the view's fields. unbind nulls both fields, and a second call
 * throws.
 */
package com.pritefen.live.ui.material.youshi.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ProductDataView_ViewBinding implements Unbinder {
    private ProductDataView target;

    public ProductDataView_ViewBinding(ProductDataView target) {
        // Uses the view itself as the source for lookups, since a custom view binds its own
        // inflated children.
        this(target, target);
    }

    public ProductDataView_ViewBinding(ProductDataView target, View source) {
        this.target = target;

        target.ivCoverImg = Utils.findRequiredViewAsType(source, R.id.iv_cover_img, "field 'ivCoverImg'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductDataView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCoverImg = null;
        target.tvTitle = null;
    }
}
