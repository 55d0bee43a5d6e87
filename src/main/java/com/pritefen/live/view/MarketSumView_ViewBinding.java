/*
 * Binds MarketSumView's three view fields by id and later clears them. The constructor looks up
 * each id in the source view and casts it to the field's type. unbind nulls the fields once, and a
 * second call throws IllegalStateException.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class MarketSumView_ViewBinding implements Unbinder {
    private MarketSumView target;

    public MarketSumView_ViewBinding(MarketSumView target) {
        // The one-argument form searches the target view itself for the ids.
        this(target, target);
    }

    public MarketSumView_ViewBinding(MarketSumView target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tvMarket, "field 'tvMarket'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        MarketSumView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what lets a repeated unbind be detected.
        this.target = null;

        target.ivIcon = null;
        target.tvMarket = null;
        target.tvMoney = null;
    }
}
