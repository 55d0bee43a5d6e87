/*
 * Binds the name and value TextViews of a ParameterMerchView straight into its fields and nulls
 * them again on unbind.
 */
package com.pritefen.live.view.productdetailview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ParameterMerchView_ViewBinding implements Unbinder {
    private ParameterMerchView target;

    public ParameterMerchView_ViewBinding(ParameterMerchView target) {
        this(target, target);
    }


    /**
     * The parameter has the same name as the field, so this.target is needed to store it.
     */
    public ParameterMerchView_ViewBinding(ParameterMerchView target,
                                          View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or its view is not a
        // TextView.
        target.tvParaName = Utils.findRequiredViewAsType(source,
                R.id.tv_para_name, "field 'tvParaName'", TextView.class);

        target.tvParaValue = Utils.findRequiredViewAsType(source,
                R.id.tv_para_value, "field 'tvParaValue'",
                TextView.class);

    }

    @Override
    public void unbind() {
        ParameterMerchView targetView = target;
        // target is null after the first unbind, so a second call throws.
        if (targetView == null) {
            throw new IllegalStateException("Bindings already cleared.");

        }
        target = null;

        targetView.tvParaName = null;
        targetView.tvParaValue = null;

    }
}
