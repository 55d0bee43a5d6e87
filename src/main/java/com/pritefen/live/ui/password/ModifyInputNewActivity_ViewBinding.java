/*
 * Connects ModifyInputNewActivity's four view fields to views in its layout and releases them on
 * unbind. Without an explicit root, the window's decor view is searched. Each lookup fails with
 * the quoted field description if the id is absent or the view has the wrong type.
 */
package com.pritefen.live.ui.password;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.PassWordView;

public class ModifyInputNewActivity_ViewBinding implements Unbinder {
    private ModifyInputNewActivity target;

    public ModifyInputNewActivity_ViewBinding(ModifyInputNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyInputNewActivity_ViewBinding(ModifyInputNewActivity target, View source) {
        this.target = target;

        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.input_modify_head_view, "field 'commonHeadView'", CommonHeadView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", PassWordView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        ModifyInputNewActivity target = this.target;
        // target doubles as the bound flag: the first unbind clears it, so a repeated call throws
        // instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonHeadView = null;
        target.tvTitle = null;
        target.passwordInput = null;
        target.tvConfirm = null;
    }
}
