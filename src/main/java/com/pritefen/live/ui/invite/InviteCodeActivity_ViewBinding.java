/*
 * Binds InviteCodeActivity's four view fields by id and clears them on unbind, in the ButterKnife
 * Unbinder pattern. The single-argument constructor searches from the window's decor view, and the
 * fields and ids match the activity's @BindView annotations.
 */
package com.pritefen.live.ui.invite;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.view.CommonHeadView;

public class InviteCodeActivity_ViewBinding implements Unbinder {
    private InviteCodeActivity target;

    public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
        // With the decor view as root, any id in the content layout can be found; the content view
        // must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public InviteCodeActivity_ViewBinding(InviteCodeActivity target, View source) {
        this.target = target;
        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        target.edInviteCode = Utils.findRequiredViewAsType(source, R.id.ed_invite_code, "field 'edInviteCode'", EditText.class);
        target.btnInviteConfirm = Utils.findRequiredViewAsType(source, R.id.btn_invite_confirm, "field 'btnInviteConfirm'", CommonButton.class);
        target.tvJumpOut = Utils.findRequiredViewAsType(source, R.id.tv_jump_out, "field 'tvJumpOut'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteCodeActivity target = this.target;
        // Only the first unbind succeeds; a repeat throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.commonHeadView = null;
        target.edInviteCode = null;
        target.btnInviteConfirm = null;
        target.tvJumpOut = null;
    }
}
