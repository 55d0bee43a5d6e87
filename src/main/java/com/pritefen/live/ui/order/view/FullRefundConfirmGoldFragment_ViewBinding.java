/*
 * Wires FullRefundConfirmGoldFragment to its inflated view. The constructor resolves the title
 * TextView and the three clickable views, and gives each clickable view a debouncing listener that
 * forwards to the fragment's onViewClicked, which then switches on the view id. The clickable
 * views are kept in fields so unbind can remove their listeners and drop the references, and
 * clearing target marks the binding as spent.
 */
package com.pritefen.live.ui.order.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class FullRefundConfirmGoldFragment_ViewBinding implements Unbinder {
    private FullRefundConfirmGoldFragment target;

    private View view7f0901d2;
    private View view7f0901d4;
    private View view7f0901d7;

    @UiThread
    public FullRefundConfirmGoldFragment_ViewBinding(final FullRefundConfirmGoldFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field or method from the string if the id is
        // missing from the layout, and the typed variant also fails on a view of another class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_full_refund_gold_tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_full_refund_gold_iv_close, "method 'onViewClicked'");
        view7f0901d2 = view;
        // The debouncing listener ignores clicks that arrive right after an accepted one, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_full_refund_gold_tv_gold, "method 'onViewClicked'");
        view7f0901d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_full_refund_stroll, "method 'onViewClicked'");
        view7f0901d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before anything else, so a
        // repeated unbind hits the null check and throws instead of clearing twice.
        FullRefundConfirmGoldFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        view7f0901d2.setOnClickListener(null);
        view7f0901d2 = null;
        view7f0901d4.setOnClickListener(null);
        view7f0901d4 = null;
        view7f0901d7.setOnClickListener(null);
        view7f0901d7 = null;
    }
}
