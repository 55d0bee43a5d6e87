/*
 * Binds the image page holder's ivProductImg field to the SimpleDraweeView with id iv_product_img
 * inside an inflated item view, and clears it again on unbind. The holder stays in target until
 * the first unbind.
 */
package com.pritefen.live.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ProductDetailBannerSlider$ViewHolderImg_ViewBinding implements Unbinder {
    private ProductDetailBannerSlider.ViewHolderImg target;

    public ProductDetailBannerSlider$ViewHolderImg_ViewBinding(ProductDetailBannerSlider.ViewHolderImg viewHolderImg, View view) {
        this.target = viewHolderImg;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the field name string goes into that error message.
        viewHolderImg.ivProductImg = Utils.findRequiredViewAsType(view, R.id.iv_product_img, "field 'ivProductImg'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        ProductDetailBannerSlider.ViewHolderImg viewHolderImg = this.target;
        if (viewHolderImg != null) {
            this.target = null;
            viewHolderImg.ivProductImg = null;
            return;
        }
        // Reached only on a second unbind, because the first one nulls target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
