/*
 * Wires fourteen view references into a HeaderViewProductDetailThird from its inflated hierarchy
 * and clears them on unbind. The constructor resolves each id against source and writes the result
 * straight into the target's fields, so those fields must be reachable from this package and the
 * layout must contain every id. unbind drops the target reference first, then nulls every field it
 * assigned. The view cannot use those children again until it is bound anew.
 */
package com.pritefen.live.view.productdetailview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class HeaderViewProductDetailThird_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and the first unbind, and it doubles as the flag that
     * detects a repeated unbind.
     */
    private HeaderViewProductDetailThird target;

    public HeaderViewProductDetailThird_ViewBinding(HeaderViewProductDetailThird target) {
        // When source is the target itself, ids are searched in the view's own subtree.
        this(target, target);
    }


    public HeaderViewProductDetailThird_ViewBinding(HeaderViewProductDetailThird viewTarget,
                                                    View source) {
        target = viewTarget;

        // Typed lookups cast to the project's own view classes, so a layout that puts a different
        // view type under this id fails here at bind time instead of later at use.
        viewTarget.productDetaiTopBanner = Utils.findRequiredViewAsType(source,
                R.id.product_detai_top_banner, "field 'productDetaiTopBanner'",
                ProductDetailTopBanner.class);

        viewTarget.rlTopBanner = Utils.findRequiredViewAsType(source,
                R.id.rl_top_banner, "field 'rlTopBanner'",
                RelativeLayout.class);

        viewTarget.viewDetailsMerchantInfo = Utils.findRequiredViewAsType(source,
                R.id.view_details_merchant_info, "field 'viewDetailsMerchantInfo'",
                ProductDetailMerchInfoView.class);

        viewTarget.viewDetailMerchantPromotion = Utils.findRequiredViewAsType(source,
                R.id.view_detail_merchant_promotion, "field 'viewDetailMerchantPromotion'",
                ProductDetailMerchPromotionView.class);

        viewTarget.rlProductPriceTitle = Utils.findRequiredViewAsType(source,
                R.id.rl_product_price_title, "field 'rlProductPriceTitle'",
                RelativeLayout.class);

        // Seven ProductInforBar rows share one class and are told apart only by id; adding a row
        // means adding its lookup here and its null in unbind.
        viewTarget.infobarSpecify = Utils.findRequiredViewAsType(source,
                R.id.infobar_specify, "field 'infobarSpecify'",
                ProductInforBar.class);

        viewTarget.infobarDelivery = Utils.findRequiredViewAsType(source,
                R.id.infobar_delivery, "field 'infobarDelivery'",
                ProductInforBar.class);

        viewTarget.infobarFreightFee = Utils.findRequiredViewAsType(source,
                R.id.infobar_freight_fee, "field 'infobarFreightFee'",
                ProductInforBar.class);

        viewTarget.infobarIntro = Utils.findRequiredViewAsType(source,
                R.id.infobar_intro, "field 'infobarIntro'",
                ProductInforBar.class);

        // rootProductHeight is looked up as a LinearLayout, so its layout element must be a
        // LinearLayout or a subclass of it.
        viewTarget.rootProductHeight = Utils.findRequiredViewAsType(source,
                R.id.root_product_height, "field 'rootProductHeight'",
                LinearLayout.class);

        viewTarget.infobarPromotion = Utils.findRequiredViewAsType(source,
                R.id.infobar_promotion, "field 'infobarPromotion'",
                ProductInforBar.class);

        viewTarget.infobarGift = Utils.findRequiredViewAsType(source,
                R.id.infobar_gift, "field 'infobarGift'",
                ProductInforBar.class);

        viewTarget.infobarGrowth = Utils.findRequiredViewAsType(source,
                R.id.infobar_growth, "field 'infobarGrowth'",
                ProductInforBar.class);

        // This last reference uses the untyped lookup, so any View under the id satisfies it.
        viewTarget.viewBottomInforBar = Utils.findRequiredView(source, R.id.view_bottom_infor_bar, "field 'viewBottomInforBar'");
    }

    @Override
    public void unbind() {
        HeaderViewProductDetailThird targetView = target;
        if (targetView == null) {
            throw new IllegalStateException("Bindings already cleared.");

        }
        // Clearing target first makes any later unbind call throw.
        target = null;

        // Every field assigned in the constructor is nulled here; the two lists must be kept in
        // step, or a child view stays referenced after unbind.
        targetView.productDetaiTopBanner = null;
        targetView.rlTopBanner = null;
        targetView.viewDetailsMerchantInfo = null;
        targetView.viewDetailMerchantPromotion = null;
        targetView.rlProductPriceTitle = null;
        targetView.infobarSpecify = null;
        targetView.infobarDelivery = null;
        targetView.infobarFreightFee = null;
        targetView.infobarIntro = null;
        targetView.rootProductHeight = null;
        targetView.infobarPromotion = null;
        targetView.infobarGift = null;
        targetView.infobarGrowth = null;
        targetView.viewBottomInforBar = null;
    }
}
