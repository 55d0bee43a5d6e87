/*
 * ButterKnife view binding for IdentityShowViewView. The constructor looks up four child views by
 * id and stores them in the view's fields. unbind clears those fields. The field tvName is bound
 * from the id tvNames, so the two names differ.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class IdentityShowViewView_ViewBinding implements Unbinder {
    private IdentityShowViewView target;

    public IdentityShowViewView_ViewBinding(IdentityShowViewView target) {
        this(target, target);
    }

    /**
     * Each lookup throws if the id is missing or the view has the wrong type, so the inflated
     * layout must contain all four views.
     */
    public IdentityShowViewView_ViewBinding(IdentityShowViewView target, View source) {
        this.target = target;

        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvNames, "field 'tvName'", TextView.class);
        target.rlClear = Utils.findRequiredViewAsType(source, R.id.rlClear, "field 'rlClear'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes unbind one-shot: a second call finds null and throws.
        IdentityShowViewView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlEmpty = null;
        target.image = null;
        target.tvName = null;
        target.rlClear = null;
    }
}
