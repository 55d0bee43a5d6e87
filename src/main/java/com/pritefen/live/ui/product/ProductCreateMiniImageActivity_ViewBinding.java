/*
 * Binds the nine poster views of a ProductCreateMiniImageActivity, looked up by id under a root
 * view, to the activity's fields, and nulls them on unbind. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be set. Once unbind has run it
 * cannot run again.
 */
package com.pritefen.live.ui.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.ui.home.view.HomePriceView;

public class ProductCreateMiniImageActivity_ViewBinding implements Unbinder {
    private ProductCreateMiniImageActivity target;

    public ProductCreateMiniImageActivity_ViewBinding(ProductCreateMiniImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProductCreateMiniImageActivity_ViewBinding(ProductCreateMiniImageActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has another type. The price
        // is expected to be a HomePriceView and the main image a SimpleDraweeView.
        target.ivSquareImg = Utils.findRequiredViewAsType(source, R.id.iv_square_img, "field 'ivSquareImg'", SimpleDraweeView.class);
        target.ivNavLogo = Utils.findRequiredViewAsType(source, R.id.iv_nav_logo, "field 'ivNavLogo'", ImageView.class);
        target.discountAmount = Utils.findRequiredViewAsType(source, R.id.discount_amount, "field 'discountAmount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", HomePriceView.class);
        target.rlProductShareMain = Utils.findRequiredViewAsType(source, R.id.rl_product_share_main, "field 'rlProductShareMain'", RelativeLayout.class);
        target.tvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'tvPriceTag'", TextView.class);
        target.tvGotoRush = Utils.findRequiredViewAsType(source, R.id.tv_goto_rush, "field 'tvGotoRush'", TextView.class);
        target.tvPreheatDate = Utils.findRequiredViewAsType(source, R.id.tv_preheat_date, "field 'tvPreheatDate'", TextView.class);
        target.tvPriceTagPreheate = Utils.findRequiredViewAsType(source, R.id.tv_price_tag_preheate, "field 'tvPriceTagPreheate'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductCreateMiniImageActivity target = this.target;
        // The target is cleared before the fields, so a second unbind meets null and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views. Any later use of these
        // fields in the activity would then hit null.
        target.ivSquareImg = null;
        target.ivNavLogo = null;
        target.discountAmount = null;
        target.tvPrice = null;
        target.rlProductShareMain = null;
        target.tvPriceTag = null;
        target.tvGotoRush = null;
        target.tvPreheatDate = null;
        target.tvPriceTagPreheate = null;
    }
}
