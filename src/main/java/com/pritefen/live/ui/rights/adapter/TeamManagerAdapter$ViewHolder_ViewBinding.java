/*
 * Binds the ten view fields of TeamManagerAdapter.ViewHolder to children of a team-row view by id,
 * and sets them back to null on unbind. Nine lookups also verify the view's class and throw on a
 * missing or mismatched view, naming the field in the message. The divider is looked up as a plain
 * View. The instance keeps its target only until the single allowed unbind call.
 */
package com.pritefen.live.ui.rights.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class TeamManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamManagerAdapter.ViewHolder target;

  public TeamManagerAdapter$ViewHolder_ViewBinding(TeamManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.ivTeamAvatar = Utils.findRequiredViewAsType(source, R.id.iv_team_avatar, "field 'ivTeamAvatar'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivTempIcon = Utils.findRequiredViewAsType(source, R.id.iv_temp_icon, "field 'ivTempIcon'", ImageView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvTeamIncome = Utils.findRequiredViewAsType(source, R.id.tv_team_income, "field 'tvTeamIncome'", TextView.class);
    target.tvSelectorIncome = Utils.findRequiredViewAsType(source, R.id.tv_selector_income, "field 'tvSelectorIncome'", TextView.class);
    target.tvTeamFlow = Utils.findRequiredViewAsType(source, R.id.tv_team_flow, "field 'tvTeamFlow'", TextView.class);
    target.tvSelectorFlow = Utils.findRequiredViewAsType(source, R.id.tv_selector_flow, "field 'tvSelectorFlow'", TextView.class);
    // No cast is needed: viewBottom is declared as View, so any view with this id is accepted.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  public void unbind() {
    TeamManagerAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.ivTeamAvatar = null;
    target.tvNickname = null;
    target.ivTempIcon = null;
    target.tvNote = null;
    target.tvTeamIncome = null;
    target.tvSelectorIncome = null;
    target.tvTeamFlow = null;
    target.tvSelectorFlow = null;
    target.viewBottom = null;
  }
}
