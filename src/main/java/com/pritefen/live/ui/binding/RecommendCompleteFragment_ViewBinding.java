/*
 * Finds the result fragment's image, title and hint views in a view tree by id, and clears them on
 * unbind. Each lookup throws if its id is missing or the view has another type, and unbind can run
 * only once.
 */
package com.pritefen.live.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class RecommendCompleteFragment_ViewBinding implements Unbinder {
    private RecommendCompleteFragment target;

    public RecommendCompleteFragment_ViewBinding(RecommendCompleteFragment target, View source) {
        this.target = target;

        target.mApplyImage = Utils.findRequiredViewAsType(source, R.id.apply_image, "field 'mApplyImage'", ImageView.class);
        target.mApplyCompleteText = Utils.findRequiredViewAsType(source, R.id.apply_complete_tv, "field 'mApplyCompleteText'", TextView.class);
        target.mApplyTipsTv = Utils.findRequiredViewAsType(source, R.id.apply_tips_tv, "field 'mApplyTipsTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading and nulling target first makes any later unbind call throw instead of clearing
        // twice.
        RecommendCompleteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mApplyImage = null;
        target.mApplyCompleteText = null;
        target.mApplyTipsTv = null;
    }
}
