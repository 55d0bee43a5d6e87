/*
 * Connects the fields of GiftCardRecyclerAdapter.ViewHolder to the views of an inflated row. The
 * constructor looks up each view by resource id inside the given source view and stores it in the
 * matching holder field, and unbind later sets those same fields back to null. A binding can be
 * unbound only once.
 */
package com.pritefen.live.ui.giftcard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class GiftCardRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private GiftCardRecyclerAdapter.ViewHolder target;

    public GiftCardRecyclerAdapter$ViewHolder_ViewBinding(GiftCardRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from source or the
        // view found is not of the given class, so a row layout missing any of these ten ids
        // cannot be bound.
        target.tvCard = Utils.findRequiredViewAsType(source, R.id.tvCard, "field 'tvCard'", TextView.class);
        target.denomination = Utils.findRequiredViewAsType(source, R.id.denomination, "field 'denomination'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.ivInvalidIcon = Utils.findRequiredViewAsType(source, R.id.iv_invalid_icon, "field 'ivInvalidIcon'", ImageView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
        target.rl_giftcard_item = Utils.findRequiredViewAsType(source, R.id.rl_giftcard_item, "field 'rl_giftcard_item'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GiftCardRecyclerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before the holder fields so that the null check above rejects any
        // repeated call.
        this.target = null;

        target.tvCard = null;
        target.denomination = null;
        target.tvBalance = null;
        target.tvPrice = null;
        target.tvHistory = null;
        target.tvTips = null;
        target.tvDate = null;
        target.ivInvalidIcon = null;
        target.ivSelect = null;
        target.rl_giftcard_item = null;
    }
}
