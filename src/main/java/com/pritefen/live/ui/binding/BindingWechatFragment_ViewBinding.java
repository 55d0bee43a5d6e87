/*
 * Finds the fragment's button in an inflated view tree, stores it in mBindingBtn, and clears that
 * field on unbind. The constructor does the lookup once, and unbind can run only once because it
 * drops its target reference.
 */
package com.pritefen.live.ui.binding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.common.view.CommonButton;

public class BindingWechatFragment_ViewBinding implements Unbinder {
    private BindingWechatFragment target;

    /**
     * The lookup throws if R.id.binding_wechat_btn is missing from source or is not a
     * CommonButton.
     */
    public BindingWechatFragment_ViewBinding(BindingWechatFragment target, View source) {
        this.target = target;

        target.mBindingBtn = Utils.findRequiredViewAsType(source, R.id.binding_wechat_btn, "field 'mBindingBtn'", CommonButton.class);
    }

    @Override
    public void unbind() {
        BindingWechatFragment target = this.target;
        // A null target means unbind already ran, so a repeat call fails here instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBindingBtn = null;
    }
}
