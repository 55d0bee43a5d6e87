/*
 * Finds the tips activity's TextView and LinearLayout by id, writes them into its fields, and sets
 * both back to null on unbind. The one-argument constructor searches the activity window's decor
 * view, so it must run after setContentView has installed the layout.
 */
package com.pritefen.live.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class CompleteInfoTipsActivity_ViewBinding implements Unbinder {
    private CompleteInfoTipsActivity target;

    public CompleteInfoTipsActivity_ViewBinding(CompleteInfoTipsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CompleteInfoTipsActivity_ViewBinding(CompleteInfoTipsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type than expected.
        target.mTipsText = Utils.findRequiredViewAsType(source, R.id.complete_tips_tv, "field 'mTipsText'", TextView.class);
        target.mTipsImage = Utils.findRequiredViewAsType(source, R.id.complete_info_layout, "field 'mTipsImage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CompleteInfoTipsActivity target = this.target;
        // A repeat unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipsText = null;
        target.mTipsImage = null;
    }
}
