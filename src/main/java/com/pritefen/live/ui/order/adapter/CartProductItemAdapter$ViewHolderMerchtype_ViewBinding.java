/*
 * Fills the twenty view fields of CartProductItemAdapter.ViewHolderMerchtype from one inflated row
 * and clears them again. Each lookup searches under the row's root by id and checks the class,
 * throwing if the view is missing or of another type. The layout given to this holder must
 * therefore contain every id listed here. unbind may run once and drops the holder's references to
 * the row views.
 */
package com.pritefen.live.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

/**
 * ButterKnife.bind(holder, view) finds this class by appending _ViewBinding to the holder's binary
 * name, which is why the name carries the dollar sign. Renaming either class breaks that lookup.
 */
public class CartProductItemAdapter$ViewHolderMerchtype_ViewBinding implements Unbinder {
    private CartProductItemAdapter.ViewHolderMerchtype target;

    /**
     * source is the root of one row, so ids resolve only inside that row, and every row can repeat
     * the same ids without clashing.
     */
    public CartProductItemAdapter$ViewHolderMerchtype_ViewBinding(CartProductItemAdapter.ViewHolderMerchtype target, View source) {
        this.target = target;

        target.ivSelectStatus = Utils.findRequiredViewAsType(source, R.id.ivSelectStatus, "field 'ivSelectStatus'", ImageView.class);
        // ivMerchandise is requested as a SimpleDraweeView, the Fresco image view, so a plain
        // ImageView under that id fails the type check.
        target.ivMerchandise = Utils.findRequiredViewAsType(source, R.id.ivMerchandise, "field 'ivMerchandise'", SimpleDraweeView.class);
        target.rlMerchandise = Utils.findRequiredViewAsType(source, R.id.rlMerchandise, "field 'rlMerchandise'", RelativeLayout.class);
        target.tvMerStatus = Utils.findRequiredViewAsType(source, R.id.tvMerStatus, "field 'tvMerStatus'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.rldata = Utils.findRequiredViewAsType(source, R.id.rldata, "field 'rldata'", RelativeLayout.class);
        // The ids tv_multi and tv_product_num differ from their field names. The quoted field name
        // only feeds the error message, so a missing view is reported by field.
        target.tvMulti = Utils.findRequiredViewAsType(source, R.id.tv_multi, "field 'tvMulti'", TextView.class);
        target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
        target.ivTime = Utils.findRequiredViewAsType(source, R.id.ivTime, "field 'ivTime'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.rlPromotion = Utils.findRequiredViewAsType(source, R.id.rlPromotion, "field 'rlPromotion'", RelativeLayout.class);
        target.ivBuy = Utils.findRequiredViewAsType(source, R.id.ivBuy, "field 'ivBuy'", ImageView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rlBuy, "field 'rlBuy'", RelativeLayout.class);
        target.llPromotion = Utils.findRequiredViewAsType(source, R.id.llPromotion, "field 'llPromotion'", LinearLayout.class);
        // rlInvalid uses the same id as a field of the other row holder. Each binding looks only
        // inside its own row, so neither sees the other's view.
        target.rlInvalid = Utils.findRequiredViewAsType(source, R.id.rlInvalid, "field 'rlInvalid'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CartProductItemAdapter.ViewHolderMerchtype target = this.target;
        // A second unbind throws rather than nulling the fields of a holder that is already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSelectStatus = null;
        target.ivMerchandise = null;
        target.rlMerchandise = null;
        target.tvMerStatus = null;
        target.tvTitle = null;
        target.tvTag = null;
        target.tvUnitPrice = null;
        target.tvPrice = null;
        target.rldata = null;
        target.tvMulti = null;
        target.tvProductNum = null;
        target.llEdit = null;
        target.ivTime = null;
        target.tvTime = null;
        target.rlPromotion = null;
        target.ivBuy = null;
        target.tvBuy = null;
        target.rlBuy = null;
        target.llPromotion = null;
        target.rlInvalid = null;
    }
}
