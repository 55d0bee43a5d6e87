/*
 * Fills FirendToolBar's three view fields from the inflated layout and clears them again on
 * unbind. Each lookup fails with the given description if the id is missing or the view has
 * another type. No listeners are set here, so unbind only has fields to clear.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class FirendToolBar_ViewBinding implements Unbinder {
    private FirendToolBar target;

    public FirendToolBar_ViewBinding(FirendToolBar target) {
        // The view searches itself for its own children.
        this(target, target);
    }

    public FirendToolBar_ViewBinding(FirendToolBar target, View source) {
        this.target = target;

        target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.friend_head_image, "field 'mHeadImage'", SimpleDraweeView.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.friend_name_tv, "field 'mNameText'", TextView.class);
        target.mDetailsText = Utils.findRequiredViewAsType(source, R.id.friend_details_tv, "field 'mDetailsText'", TextView.class);
    }

    @Override
    public void unbind() {
        FirendToolBar target = this.target;
        // unbind may run once; a second call finds the target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadImage = null;
        target.mNameText = null;
        target.mDetailsText = null;
    }
}
