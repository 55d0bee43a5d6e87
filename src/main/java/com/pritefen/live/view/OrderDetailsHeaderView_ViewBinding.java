/*
 * Binds the widget fields of an OrderDetailsHeaderView to views in a source tree by resource id,
 * and clears them again on unbind. Every lookup runs once in the constructor and casts to the
 * field's declared class, including the custom IdentityCardVerificationView and
 * OrderPagecksSliderView types. Unbind releases the same fields and may run only once.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.ui.order.OrderPagecksSliderView;

public class OrderDetailsHeaderView_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null afterwards marks the bindings as cleared.
     */
    private OrderDetailsHeaderView target;

    /**
     * The view serves as its own root. This matches initView, where inflating with a root returns
     * that root, so binding searches the header's own tree.
     */
    public OrderDetailsHeaderView_ViewBinding(OrderDetailsHeaderView target) {
        this(target, target);
    }

    /**
     * A missing id or a view of another class makes the lookup throw IllegalStateException naming
     * the field, so the layout must contain all eighteen ids. The order of lookups has no effect,
     * since each one only reads the source tree.
     */
    public OrderDetailsHeaderView_ViewBinding(OrderDetailsHeaderView target, View source) {
        this.target = target;

        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvTimeValue = Utils.findRequiredViewAsType(source, R.id.tvTimeValue, "field 'tvTimeValue'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.verificationview = Utils.findRequiredViewAsType(source, R.id.verificationview, "field 'verificationview'", IdentityCardVerificationView.class);
        target.common_head_left_lay = Utils.findRequiredViewAsType(source, R.id.common_head_left_lay, "field 'common_head_left_lay'", FrameLayout.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
        target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tvProvince, "field 'mTvProvince'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'mTvArea'", TextView.class);
        target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.tvDistrict, "field 'mTvDistrict'", TextView.class);
        target.rlLogistics = Utils.findRequiredViewAsType(source, R.id.rlLogistics, "field 'rlLogistics'", OrderPagecksSliderView.class);
        target.ivBackImg = Utils.findRequiredViewAsType(source, R.id.iv_back_img, "field 'ivBackImg'", ImageView.class);
        target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tvCancelOrder, "field 'tvCancelOrder'", TextView.class);
        target.receipt = Utils.findRequiredViewAsType(source, R.id.receipt, "field 'receipt'", TextView.class);
    }

    /**
     * Clears this.target before the fields, so a second call throws rather than silently doing
     * nothing. The fields nulled here must match those bound above, or a view stays reachable
     * after unbind.
     */
    @Override
    public void unbind() {
        OrderDetailsHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStatus = null;
        target.tvStatus = null;
        target.tvTime = null;
        target.tvTimeValue = null;
        target.tvName = null;
        target.rlLayout = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.verificationview = null;
        target.common_head_left_lay = null;
        target.mTvType = null;
        target.mTvProvince = null;
        target.mTvArea = null;
        target.mTvDistrict = null;
        target.rlLogistics = null;
        target.ivBackImg = null;
        target.tvCancelOrder = null;
        target.receipt = null;
    }
}
