/*
 * Assigns and clears the view references of RightsInviteCommonView in the ButterKnife binding
 * pattern. The constructor looks up each id in the source view, checks its type and stores it in
 * the target's field, and unbind sets those fields back to null.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class RightsInviteCommonView_ViewBinding implements Unbinder {
    private RightsInviteCommonView target;

    public RightsInviteCommonView_ViewBinding(RightsInviteCommonView target) {
        // Uses the target itself as the root in which the ids are searched.
        this(target, target);
    }

    public RightsInviteCommonView_ViewBinding(RightsInviteCommonView target, View source) {
        this.target = target;

        target.rightsInviteTitle = Utils.findRequiredViewAsType(source, R.id.rights_inviteTitle, "field 'rightsInviteTitle'", TextView.class);
        target.rightsInviteContent = Utils.findRequiredViewAsType(source, R.id.rights_inviteContent, "field 'rightsInviteContent'", TextView.class);
        target.rightsInviteLayout = Utils.findRequiredViewAsType(source, R.id.rights_inviteLayout, "field 'rightsInviteLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        RightsInviteCommonView target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rightsInviteTitle = null;
        target.rightsInviteContent = null;
        target.rightsInviteLayout = null;
    }
}
