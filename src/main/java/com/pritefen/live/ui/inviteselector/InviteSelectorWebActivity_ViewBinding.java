/*
 * Looks up three views of an InviteSelectorWebActivity by id and stores them in its fields, then
 * clears them again on unbind. Each lookup fails if the id is absent or the view has the wrong
 * type. The binding can be cleared only once, because a second unbind finds target already null
 * and throws.
 */
package com.pritefen.live.ui.inviteselector;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;

public class InviteSelectorWebActivity_ViewBinding implements Unbinder {
  private InviteSelectorWebActivity target;

  public InviteSelectorWebActivity_ViewBinding(InviteSelectorWebActivity target) {
    // The decor view is the root of the whole window, so the three ids are searched across the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  public InviteSelectorWebActivity_ViewBinding(InviteSelectorWebActivity target, View source) {
    this.target = target;

    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteSelectorWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.rlRoot = null;
    target.tvInvite = null;
  }
}
