/*
 * Assigns MyPageEditMobileFragment's three annotated view fields from its inflated root and clears
 * them in unbind. No click listeners are attached here; the fragment registers its own on the
 * button in initData.
 */
package com.pritefen.live.ui.mypage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.view.VerificationToolBar;

public class MyPageEditMobileFragment_ViewBinding implements Unbinder {
    private MyPageEditMobileFragment target;

    public MyPageEditMobileFragment_ViewBinding(MyPageEditMobileFragment target, View source) {
        this.target = target;
        target.mMobileHintText = Utils.findRequiredViewAsType(source, R.id.binding_mobile_tv, "field 'mMobileHintText'", TextView.class);
        target.mVerficationView = Utils.findRequiredViewAsType(source, R.id.verifybar, "field 'mVerficationView'", VerificationToolBar.class);
        target.mBindingBtn = Utils.findRequiredViewAsType(source, R.id.binding_mobile_btn, "field 'mBindingBtn'", CommonButton.class);
    }

    @Override
    public
    void unbind() {
        MyPageEditMobileFragment target = this.target;
        // The fragment calls unbind in onDestroyView, and each bind creates a new binder, so this
        // throws only if the same binder is unbound twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed views be collected, and the fragment's null checks
        // on mVerficationView depend on it.
        target.mMobileHintText = null;
        target.mVerficationView = null;
        target.mBindingBtn = null;
    }
}
