/*
 * Fills TeamDetailsComponent's bound fields from the inflated header and routes clicks on the
 * mobile text to the component's onClick through a debouncing listener. The mobile text view is
 * also kept in this binder so unbind can remove that listener after nulling each bound field. A
 * second unbind throws.
 */
package com.pritefen.live.ui.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.EmptyView;

public class TeamDetailsComponent_ViewBinding implements Unbinder {
  private TeamDetailsComponent target;

  /**
   * Kept separately because unbind nulls target.mteamMobileText before it clears the listener.
   */
  private View mobileTextView;

  /**
   * There is no single-argument constructor because the component is not a View;
   * ButterKnife.bind(this, layout) in inflate supplies the header as the source.
   */
  public TeamDetailsComponent_ViewBinding(TeamDetailsComponent target, View source) {
    this.target = target;

    target.mTeamAvatarImage = Utils.findRequiredViewAsType(source, R.id.team_avatar_iv, "field 'mTeamAvatarImage'", SimpleDraweeView.class);
    target.mTeamNameText = Utils.findRequiredViewAsType(source, R.id.team_name_tv, "field 'mTeamNameText'", TextView.class);
    View view;
    // Fetched first as a plain View so one reference serves the cast field, the listener and
    // unbind.
    view = Utils.findRequiredView(source, R.id.team_mobile_tv, "field 'mteamMobileText' and method 'onClick'");
    target.mteamMobileText = Utils.castView(view, R.id.team_mobile_tv, "field 'mteamMobileText'", TextView.class);
    mobileTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTeamMobileLayout = Utils.findRequiredViewAsType(source, R.id.team_mobile_layout, "field 'mTeamMobileLayout'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.team_empty, "field 'mEmptyView'", EmptyView.class);
    target.mBillDingdanText = Utils.findRequiredViewAsType(source, R.id.bill_dingdan_tv, "field 'mBillDingdanText'", TextView.class);
    target.mBillZongLiushuiText = Utils.findRequiredViewAsType(source, R.id.bill_zongliushui_tv, "field 'mBillZongLiushuiText'", TextView.class);
    target.mDateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'mDateLayout'", LinearLayout.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateText'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamDetailsComponent target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeamAvatarImage = null;
    target.mTeamNameText = null;
    target.mteamMobileText = null;
    target.mTeamMobileLayout = null;
    target.mEmptyView = null;
    target.mBillDingdanText = null;
    target.mBillZongLiushuiText = null;
    target.mDateLayout = null;
    target.mDateText = null;

    // Clearing the listener drops the anonymous class that captures target, so the text view no
    // longer holds the component.
    mobileTextView.setOnClickListener(null);
    mobileTextView = null;
  }
}
