/*
 * Connects WithdrawBankCard's six bound fields to views found by id under a source view, and
 * releases them in unbind. Each lookup requires the view to exist and casts it to the field's
 * type. A layout missing an id, or using another widget type, therefore fails during binding
 * rather than later inside the card.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class WithdrawBankCard_ViewBinding implements Unbinder {
  private WithdrawBankCard target;

  public WithdrawBankCard_ViewBinding(WithdrawBankCard target) {
    this(target, target);
  }

  public WithdrawBankCard_ViewBinding(WithdrawBankCard target, View source) {
    this.target = target;

    target.mTotalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'mTotalText'", TextView.class);
    target.mWithdrawText = Utils.findRequiredViewAsType(source, R.id.withdraw_text, "field 'mWithdrawText'", TextView.class);
    target.balanceDetail = Utils.findRequiredViewAsType(source, R.id.balanceDetail, "field 'balanceDetail'", TextView.class);
    target.mApplyText = Utils.findRequiredViewAsType(source, R.id.apply_text, "field 'mApplyText'", TextView.class);
    // The layout's apply_btn is cast to Button to match the mApplyBtn field type.
    target.mApplyBtn = Utils.findRequiredViewAsType(source, R.id.apply_btn, "field 'mApplyBtn'", Button.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawBankCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the card's view fields are null, so its methods that touch them fail. unbind
    // cannot be repeated either.
    this.target = null;

    target.mTotalText = null;
    target.mWithdrawText = null;
    target.balanceDetail = null;
    target.mApplyText = null;
    target.mApplyBtn = null;
    target.tvMore = null;
  }
}
