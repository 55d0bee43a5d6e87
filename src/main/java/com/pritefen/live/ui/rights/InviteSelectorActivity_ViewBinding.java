/*
 * Looks up the three @BindView fields of InviteSelectorActivity by id in a source view and nulls
 * them again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails when an id is missing or has the wrong type, naming the field in
 * its message.
 */
package com.pritefen.live.ui.rights;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;

public class InviteSelectorActivity_ViewBinding implements Unbinder {
    private InviteSelectorActivity target;

    public InviteSelectorActivity_ViewBinding(InviteSelectorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteSelectorActivity_ViewBinding(InviteSelectorActivity target, View source) {
        this.target = target;

        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteSelectorActivity target = this.target;
        // Nulls target on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonHeadView = null;
        target.rlRoot = null;
        target.tvInvite = null;
    }
}
