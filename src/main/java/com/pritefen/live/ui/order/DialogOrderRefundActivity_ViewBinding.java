/*
 * Binds the refund notice's views into the activity's fields and sends clicks on tv_know to
 * onViewClicked. tv_know is looked up only for its listener and is kept here so that unbind can
 * detach it. Every lookup must find a view of the right type, or ButterKnife throws with the
 * quoted name.
 */
package com.pritefen.live.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class DialogOrderRefundActivity_ViewBinding implements Unbinder {
    private DialogOrderRefundActivity target;

    /**
     * Holds tv_know, which the activity does not store anywhere.
     */
    private View view2131299885;

    public DialogOrderRefundActivity_ViewBinding(DialogOrderRefundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogOrderRefundActivity_ViewBinding(final DialogOrderRefundActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
        target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", TextView.class);
        target.commpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'commpleteQrcodeLayout'", RelativeLayout.class);
        target.commpleteMaxLayout = Utils.findRequiredViewAsType(source, R.id.commplete_max_layout, "field 'commpleteMaxLayout'", LinearLayout.class);
        // The error text names only the method because tv_know has no field on the activity.
        view = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
        view2131299885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DialogOrderRefundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMoney = null;
        target.tvAccount = null;
        target.orderStatus = null;
        target.orderInfo = null;
        target.commpleteQrcodeLayout = null;
        target.commpleteMaxLayout = null;

        // This stored reference is the only handle on tv_know, so it is the only way to clear its
        // listener.
        view2131299885.setOnClickListener(null);
        view2131299885 = null;
    }
}
