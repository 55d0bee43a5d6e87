/*
 * ButterKnife binding for OrderPayStatusActivity: the constructor assigns five views to the
 * activity and attaches debounced click listeners to tvDetails and tvBack that call onViewClicked.
 * The two clickable views are also kept in this object, so unbind can remove their listeners after
 * nulling the activity's fields.
 */
package com.pritefen.live.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;

public class OrderPayStatusActivity_ViewBinding implements Unbinder {
    private OrderPayStatusActivity target;

    private View detailsView;
    private View backView;

    public OrderPayStatusActivity_ViewBinding(OrderPayStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderPayStatusActivity_ViewBinding(final OrderPayStatusActivity target, View source) {
        this.target = target;

        View view;
        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        target.ivBuy = Utils.findRequiredViewAsType(source, R.id.ivBuy, "field 'ivBuy'", ImageView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        // findRequiredView followed by castView lets one lookup both fill the field and serve as
        // the click source; the description names both the field and the method it feeds.
        view = Utils.findRequiredView(source, R.id.tvDetails, "field 'tvDetails' and method 'onViewClicked'");
        target.tvDetails = Utils.castView(view, R.id.tvDetails, "field 'tvDetails'", TextView.class);
        detailsView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding one to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OrderPayStatusActivity target = this.target;
        // Only the first unbind proceeds; later calls throw because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonHeadView = null;
        target.ivBuy = null;
        target.tvBuy = null;
        target.tvDetails = null;
        target.tvBack = null;

        // Listeners are removed so the retained views no longer call into the unbound activity.
        detailsView.setOnClickListener(null);
        detailsView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
