/*
 * Connects the two close controls of FullRefundNoGoldDialogFragment to its onViewClicked through
 * debouncing click listeners. The views are kept so unbind can detach the listeners later. No
 * fields of the fragment are assigned, so unbinding only clears the listeners and the target.
 */
package com.pritefen.live.ui.order.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class FullRefundNoGoldDialogFragment_ViewBinding implements Unbinder {
    private FullRefundNoGoldDialogFragment target;

    private View view7f0901d6;
    private View view7f0901d3;

    @UiThread
    public FullRefundNoGoldDialogFragment_ViewBinding(final FullRefundNoGoldDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_full_refund_iv_close, "method 'onViewClicked'");
        view7f0901d6 = view;
        // The debouncing listener ignores clicks that come right after an accepted one, so a
        // double tap does not call dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_full_refund_gold_tv_close, "method 'onViewClicked'");
        view7f0901d3 = view;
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
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
        view7f0901d3.setOnClickListener(null);
        view7f0901d3 = null;
    }
}
