/*
 * Connects ProductDetailMiddleView's annotated fields to the child views under a source view,
 * matching them by resource id, and clears them again. The constructor looks up each id once and
 * writes the result straight into the target's package-visible fields. unbind drops these
 * references and can succeed only once per binding.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ProductDetailMiddleView_ViewBinding implements Unbinder {
    private ProductDetailMiddleView target;

    /**
     * Uses the target as its own search root, which matches a view whose layout was inflated into
     * itself.
     */
    public ProductDetailMiddleView_ViewBinding(ProductDetailMiddleView target) {
        this(target, target);
    }

    public ProductDetailMiddleView_ViewBinding(ProductDetailMiddleView target, View source) {
        this.target = target;

        // If the id is absent from source, the thrown exception names the field given in the
        // description string. Fields typed as View use the untyped lookup; the others also check
        // the found view against the given class.
        target.viewDetailMiddle = Utils.findRequiredView(source, R.id.view_detail_middle, "field 'viewDetailMiddle'");
        target.ivProductShareArrow = Utils.findRequiredViewAsType(source, R.id.iv_product_share_arrow, "field 'ivProductShareArrow'", ImageView.class);
        target.rlProductMidTop = Utils.findRequiredViewAsType(source, R.id.rl_product_mid_top, "field 'rlProductMidTop'", RelativeLayout.class);
        target.ivProductOrderShareAvatar = Utils.findRequiredViewAsType(source, R.id.iv_product_order_share_avatar, "field 'ivProductOrderShareAvatar'", SimpleDraweeView.class);
        target.tvProductOrderShareName = Utils.findRequiredViewAsType(source, R.id.tv_product_order_share_name, "field 'tvProductOrderShareName'", TextView.class);
        target.tvProductOrderShareIntro = Utils.findRequiredViewAsType(source, R.id.tv_product_order_share_intro, "field 'tvProductOrderShareIntro'", TextView.class);
        target.rlProductMidDetail = Utils.findRequiredViewAsType(source, R.id.rl_product_mid_detail, "field 'rlProductMidDetail'", RelativeLayout.class);
        target.viewDetailMidBottom = Utils.findRequiredView(source, R.id.view_detail_mid_bottom, "field 'viewDetailMidBottom'");
        target.rlDetailMidBottom = Utils.findRequiredViewAsType(source, R.id.rl_detail_mid_bottom, "field 'rlDetailMidBottom'", RelativeLayout.class);
        // MyGridView needs no import because it is in the same package as this class.
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, "field 'myGridView'", MyGridView.class);
        target.tvProductOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_product_order_date, "field 'tvProductOrderDate'", TextView.class);
        target.tvProductShareCount = Utils.findRequiredViewAsType(source, R.id.tv_product_share_count, "field 'tvProductShareCount'", TextView.class);
        target.tvProductShareArrow = Utils.findRequiredViewAsType(source, R.id.tv_product_share_arrow, "field 'tvProductShareArrow'", TextView.class);
        target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductDetailMiddleView target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared before the fields, so this object stops holding
        // the view as well.
        this.target = null;

        target.viewDetailMiddle = null;
        target.ivProductShareArrow = null;
        target.rlProductMidTop = null;
        target.ivProductOrderShareAvatar = null;
        target.tvProductOrderShareName = null;
        target.tvProductOrderShareIntro = null;
        target.rlProductMidDetail = null;
        target.viewDetailMidBottom = null;
        target.rlDetailMidBottom = null;
        target.myGridView = null;
        target.tvProductOrderDate = null;
        target.tvProductShareCount = null;
        target.tvProductShareArrow = null;
        target.tvNoInfo = null;
    }
}
