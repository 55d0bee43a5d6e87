/*
 * Assigns GiftProductView's four view fields from the given root and sets them to null again on
 * unbind. Each lookup throws if the id is absent or the view has another type, and names the field
 * in the message. The stored target is the guard that lets unbind run only once.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class GiftProductView_ViewBinding implements Unbinder{
    private GiftProductView target;

    public GiftProductView_ViewBinding(GiftProductView target){
        // Passing the view as its own source searches its children.
        this(target,target);
    }
    public GiftProductView_ViewBinding(GiftProductView target, View view) {
        this.target = target;
        target.ivProductPic = Utils.findRequiredViewAsType(view, R.id.iv_product_pic, "field 'ivProductPic'", SimpleDraweeView.class);
        target.tvMerchTitle = Utils.findRequiredViewAsType(view, R.id.tv_merch_title, "field 'tvMerchTitle'", TextView.class);
        target.tvMerchType = Utils.findRequiredViewAsType(view, R.id.tv_merch_type, "field 'tvMerchType'", TextView.class);
        target.tvSoldOut = Utils.findRequiredViewAsType(view, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied and cleared before the fields are set to null, so a second unbind
        // throws instead of touching the view again.
        GiftProductView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivProductPic = null;
        target.tvMerchTitle = null;
        target.tvMerchType = null;
        target.tvSoldOut = null;
    }
}
