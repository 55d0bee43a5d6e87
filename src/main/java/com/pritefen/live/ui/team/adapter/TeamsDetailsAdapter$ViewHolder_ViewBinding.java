/*
 * Binds the views of one TeamsDetailsAdapter row to its ViewHolder. The constructor looks up each
 * required view by id inside the row view and stores it in the matching holder field. unbind later
 * sets every one of those fields back to null. ButterKnife.bind(this, view) in the holder reaches
 * this constructor through its class name.
 */
package com.pritefen.live.ui.team.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.MyListView;

public class TeamsDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by the first unbind, which marks the
   * binding as spent.
   */
  private TeamsDetailsAdapter.ViewHolder target;

  public TeamsDetailsAdapter$ViewHolder_ViewBinding(TeamsDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description is only used in the error raised when the id is missing from the row
    // layout or the view has another type, so the failure names the field.
    target.mDetailsText = Utils.findRequiredViewAsType(source, R.id.team_details_tv, "field 'mDetailsText'", TextView.class);
    target.mPackList = Utils.findRequiredViewAsType(source, R.id.team_pack_list, "field 'mPackList'", MyListView.class);
    target.mPriceValueText = Utils.findRequiredViewAsType(source, R.id.team_price_value_tv, "field 'mPriceValueText'", TextView.class);
    target.mAwardValueText = Utils.findRequiredViewAsType(source, R.id.team_award_value_tv, "field 'mAwardValueText'", TextView.class);
    target.mAwardValueRightText = Utils.findRequiredViewAsType(source, R.id.team_team_award_value_tv, "field 'mAwardValueRightText'", TextView.class);
    target.mMoneyValueText = Utils.findRequiredViewAsType(source, R.id.team_money_value_tv, "field 'mMoneyValueText'", TextView.class);
    target.mdateText = Utils.findRequiredViewAsType(source, R.id.team_tdate_tv, "field 'mdateText'", TextView.class);
    target.mTotalLayout = Utils.findRequiredViewAsType(source, R.id.total_layout, "field 'mTotalLayout'", RelativeLayout.class);
    // The divider line is stored as a plain View, so no type check or cast is done for it.
    target.mTeamLine = Utils.findRequiredView(source, R.id.team_line, "field 'mTeamLine'");
    target.mTeamTotalText = Utils.findRequiredViewAsType(source, R.id.team_total_tv, "field 'mTeamTotalText'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamsDetailsAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently over a holder that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row views be collected while the holder object itself
    // lives on.
    target.mDetailsText = null;
    target.mPackList = null;
    target.mPriceValueText = null;
    target.mAwardValueText = null;
    target.mAwardValueRightText = null;
    target.mMoneyValueText = null;
    target.mdateText = null;
    target.mTotalLayout = null;
    target.mTeamLine = null;
    target.mTeamTotalText = null;
  }
}
