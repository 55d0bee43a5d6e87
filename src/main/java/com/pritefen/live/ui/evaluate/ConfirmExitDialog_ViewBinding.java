/*
 * Binds the exit and cancel text views of ConfirmExitDialog to its fields by id, and clears them
 * on unbind; the one-argument constructor searches the dialog window's decor view.
 */
package com.pritefen.live.ui.evaluate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ConfirmExitDialog_ViewBinding implements Unbinder {
    private ConfirmExitDialog target;

    public ConfirmExitDialog_ViewBinding(ConfirmExitDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmExitDialog_ViewBinding(ConfirmExitDialog target, View source) {
        this.target = target;

        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfirmExitDialog target = this.target;
        // A second unbind throws, because the first call clears target before it nulls the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExit = null;
        target.tvCancel = null;
    }
}
