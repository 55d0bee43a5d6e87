/*
 * Connects the three text fields of GiftCardTradeHistoryAdapter.ViewHolder to a row view by id,
 * and unbind nulls them again. After one unbind, any further call throws.
 */
package com.pritefen.live.ui.giftcard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class GiftCardTradeHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GiftCardTradeHistoryAdapter.ViewHolder target;

    public GiftCardTradeHistoryAdapter$ViewHolder_ViewBinding(GiftCardTradeHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if source lacks the id or the view found is not a
        // TextView.
        target.tvGiftcardType = Utils.findRequiredViewAsType(source, R.id.tv_giftcard_type, "field 'tvGiftcardType'", TextView.class);
        target.tvGiftcardTime = Utils.findRequiredViewAsType(source, R.id.tv_giftcard_time, "field 'tvGiftcardTime'", TextView.class);
        target.tvGiftcardTradeValue = Utils.findRequiredViewAsType(source, R.id.tv_giftcard_trade_value, "field 'tvGiftcardTradeValue'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftCardTradeHistoryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before the fields so that the check above catches a repeated call.
        this.target = null;

        target.tvGiftcardType = null;
        target.tvGiftcardTime = null;
        target.tvGiftcardTradeValue = null;
    }
}
