/*
 * Connects TeamBillAdapter.ViewHolder fields to the views of one bill row and releases them later.
 * The constructor looks up each field's view in the source row by id and casts it. unbind nulls
 * the target and every field, and it must come after construction and only once.
 */
package com.pritefen.live.ui.team.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class TeamBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamBillAdapter.ViewHolder target;

  public TeamBillAdapter$ViewHolder_ViewBinding(TeamBillAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, if the id is missing from the row or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.mBillLeftText = Utils.findRequiredViewAsType(source, R.id.bill_left_tv, "field 'mBillLeftText'", TextView.class);
    target.mBillDingdanText = Utils.findRequiredViewAsType(source, R.id.bill_dingdan_tv, "field 'mBillDingdanText'", TextView.class);
    target.mBillZongliushuiText = Utils.findRequiredViewAsType(source, R.id.bill_zongliushui_tv, "field 'mBillZongliushuiText'", TextView.class);
    target.mBillBtnLayout = Utils.findRequiredViewAsType(source, R.id.bill_btn_layout, "field 'mBillBtnLayout'", LinearLayout.class);
    target.billDateText = Utils.findRequiredViewAsType(source, R.id.bill_date_tv, "field 'billDateText'", TextView.class);
    target.billBtnText = Utils.findRequiredViewAsType(source, R.id.bill_btn_tv, "field 'billBtnText'", TextView.class);
    target.billLayout = Utils.findRequiredViewAsType(source, R.id.bill_layout, "field 'billLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamBillAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBillLeftText = null;
    target.mBillDingdanText = null;
    target.mBillZongliushuiText = null;
    target.mBillBtnLayout = null;
    target.billDateText = null;
    target.billBtnText = null;
    target.billLayout = null;
  }
}
