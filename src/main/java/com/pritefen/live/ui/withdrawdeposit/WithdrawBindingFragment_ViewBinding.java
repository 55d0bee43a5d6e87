/*
 * Connects WithdrawBindingFragment's @BindView fields to the views of its inflated layout and
 * clears them again. ButterKnife.bind in the fragment's onCreateView creates an instance, and the
 * fragment's onDestroyView calls unbind. The constructor fills all eight fields, and unbind sets
 * the same eight back to null.
 */
package com.pritefen.live.ui.withdrawdeposit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.view.ClearEditText;

public class WithdrawBindingFragment_ViewBinding implements Unbinder {
    private WithdrawBindingFragment target;

    public WithdrawBindingFragment_ViewBinding(WithdrawBindingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has a
        // different type. The description string names the field in that error.
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", ClearEditText.class);
        target.mIdentity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'mIdentity'", ClearEditText.class);
        target.mBank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'mBank'", ClearEditText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
        target.mGetverifycode = Utils.findRequiredViewAsType(source, R.id.getverifycode, "field 'mGetverifycode'", Button.class);
        target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", ClearEditText.class);
        target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.recommendpost_submit_btn, "field 'mSubmitBtn'", CommonButton.class);
        target.mProtocolText = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'mProtocolText'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawBindingFragment target = this.target;
        // target is cleared first, so a second call to unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mIdentity = null;
        target.mBank = null;
        target.mPhone = null;
        target.mGetverifycode = null;
        target.mCode = null;
        target.mSubmitBtn = null;
        target.mProtocolText = null;
    }
}
