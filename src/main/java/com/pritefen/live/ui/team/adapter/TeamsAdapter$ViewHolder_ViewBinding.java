/*
 * Connects TeamsAdapter.ViewHolder fields to the avatar, text and background views of one team row
 * and releases them later. The constructor resolves each field by id and checks its type. unbind
 * clears the target reference and every field, and it can run only once.
 */
package com.pritefen.live.ui.team.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class TeamsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamsAdapter.ViewHolder target;

  public TeamsAdapter$ViewHolder_ViewBinding(TeamsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar field is a SimpleDraweeView, so the row's avatar view must be of that type, or
    // binding fails quoting the field name.
    target.mAvatarImag = Utils.findRequiredViewAsType(source, R.id.team_avatar_tv, "field 'mAvatarImag'", SimpleDraweeView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.team_name_tv, "field 'mNameText'", TextView.class);
    target.mOrderText = Utils.findRequiredViewAsType(source, R.id.team_order_tv, "field 'mOrderText'", TextView.class);
    target.mBillText = Utils.findRequiredViewAsType(source, R.id.team_bill_tv, "field 'mBillText'", TextView.class);
    target.mDayText = Utils.findRequiredViewAsType(source, R.id.team_day_tv, "field 'mDayText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.team_date_tv, "field 'mDateText'", TextView.class);
    target.mCashText = Utils.findRequiredViewAsType(source, R.id.team_cash_tv, "field 'mCashText'", TextView.class);
    target.mBgLayout = Utils.findRequiredViewAsType(source, R.id.team_bg_layout, "field 'mBgLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeamsAdapter.ViewHolder target = this.target;
    // Clearing the target first makes any later unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImag = null;
    target.mNameText = null;
    target.mOrderText = null;
    target.mBillText = null;
    target.mDayText = null;
    target.mDateText = null;
    target.mCashText = null;
    target.mBgLayout = null;
  }
}
