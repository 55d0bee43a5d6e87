/*
 * ButterKnife binding for InviteSelectorPosterActivity: the constructors look up four required
 * views by ID in the source view and assign them to the activity's fields, and unbind clears those
 * fields again.
 */
package com.pritefen.live.ui.inviteselector;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;

public class InviteSelectorPosterActivity_ViewBinding implements Unbinder {
  private InviteSelectorPosterActivity target;

  @UiThread
  public InviteSelectorPosterActivity_ViewBinding(InviteSelectorPosterActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteSelectorPosterActivity_ViewBinding(InviteSelectorPosterActivity target, View source) {
    this.target = target;

    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_invite_selector_list, "field 'recyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteSelectorPosterActivity target = this.target;
    // unbind may be called only once; a second call throws because the target reference has
    // already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.recyclerView = null;
    target.mLoadingView = null;
    target.tvInvite = null;
  }
}
