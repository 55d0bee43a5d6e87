/*
 * Binds the views of a BuyVIPActivity layout into the activity's fields, sends clicks on the buy
 * row to the activity, and clears it all again in unbind. The one-argument constructor searches
 * the window's decor view, while the two-argument one searches any root it is given. Each lookup
 * must find a view of the expected type, or ButterKnife throws with the quoted field name. The
 * clickable view is kept so that unbind can remove its listener. unbind may succeed only once per
 * binding.
 */
package com.pritefen.live.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.CountDownView;
import com.pritefen.live.view.LoadingView;

public class BuyVIPActivity_ViewBinding implements Unbinder {
    private BuyVIPActivity target;

    /**
     * Holds the ll_buy view so unbind can remove its click listener. It is the only view that gets
     * a listener here.
     */
    private View view2131297792;

    public BuyVIPActivity_ViewBinding(BuyVIPActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BuyVIPActivity_ViewBinding(final BuyVIPActivity target, View source) {
        this.target = target;

        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", CountDownView.class);
        target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
        target.tvVipBuy = Utils.findRequiredViewAsType(source, R.id.tv_vip_buy, "field 'tvVipBuy'", TextView.class);
        // A single lookup feeds both the llBuy field and the click handler, so the error text
        // names both users in case the view is missing.
        View view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onViewClicked'");
        target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
        view2131297792 = view;
        // DebouncingOnClickListener ignores further debounced clicks until the main thread has
        // handled the current one, so a fast double tap on the buy row calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llAgreement = Utils.findRequiredViewAsType(source, R.id.llAgreement, "field 'llAgreement'", LinearLayout.class);
        // The ivSelect view is stored in the field named cbSelect, typed as ImageView.
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'cbSelect'", ImageView.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
    }

    @Override
    public void unbind() {
        BuyVIPActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingView = null;
        target.commonHeadView = null;
        target.tvCountDown = null;
        target.tvVipDate = null;
        target.tvVipBuy = null;
        target.llBuy = null;
        target.llAgreement = null;
        target.cbSelect = null;
        target.tvAgreement = null;
        target.lvList = null;

        // Removing the listener drops the anonymous listener's reference to the activity through
        // target.
        view2131297792.setOnClickListener(null);
        view2131297792 = null;
    }
}
