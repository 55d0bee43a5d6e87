/*
 * Connects the protocol activity's three view fields and its button click handler, and undoes both
 * on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor looks up each id and throws if a required view is absent or has the
 * wrong type. The button's view is also kept in its own field, so unbind can remove the click
 * listener it installed.
 */
package com.pritefen.live.ui.withdrawdeposit;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

@SuppressWarnings("ALL")
public class WithdrawProtocolActivity_ViewBinding implements Unbinder {
    private WithdrawProtocolActivity target;

    private View updateBtnView;

    public WithdrawProtocolActivity_ViewBinding(WithdrawProtocolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawProtocolActivity_ViewBinding(final WithdrawProtocolActivity target, View source) {
        this.target = target;

        View view;
        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateBtn' and method 'onViewClicked'");
        target.updateBtn = Utils.castView(view, R.id.update_btn, "field 'updateBtn'", Button.class);
        updateBtnView = view;
        // DebouncingOnClickListener drops clicks that come too close together, so a quick double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawProtocolActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so calling unbind twice throws instead of touching the views again.
        this.target = null;

        target.tipsTv = null;
        target.layout = null;
        target.updateBtn = null;

        updateBtnView.setOnClickListener(null);
        updateBtnView = null;
    }
}
