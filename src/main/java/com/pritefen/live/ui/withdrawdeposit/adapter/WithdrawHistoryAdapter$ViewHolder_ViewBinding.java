/*
 * Fills the seven view fields of one withdraw history row from that row's root view, and nulls
 * them on unbind. WithdrawHistoryAdapter's ViewHolder reaches this through ButterKnife.bind when a
 * row is first inflated, so the fields are ready before getView writes an entry into them. Each
 * lookup throws if the row layout lacks the id or holds a view of another type, so the layout must
 * define every id used here.
 */
package com.pritefen.live.ui.withdrawdeposit.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

@SuppressWarnings("ALL")
public class WithdrawHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Reset to null by unbind; any later unbind call then throws.
     */
    private WithdrawHistoryAdapter.ViewHolder target;

    public WithdrawHistoryAdapter$ViewHolder_ViewBinding(WithdrawHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.nameText = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameText'", TextView.class);
        target.numberText = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberText'", TextView.class);
        target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyText'", TextView.class);
        target.withdrawWithdrawBillText = Utils.findRequiredViewAsType(source, R.id.withdraw_withdraw_bill_tv, "field 'withdrawWithdrawBillText'", TextView.class);
        target.withdrawWithdrawTimeText = Utils.findRequiredViewAsType(source, R.id.withdraw_withdraw_time_tv, "field 'withdrawWithdrawTimeText'", TextView.class);
        target.withdrawWithdrawStatusText = Utils.findRequiredViewAsType(source, R.id.withdraw_withdraw_status_tv, "field 'withdrawWithdrawStatusText'", TextView.class);
        // getView shows this layout only for failed withdrawals and hides it for the others.
        target.withdrawTipsLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_tips_layout, "field 'withdrawTipsLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WithdrawHistoryAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nameText = null;
        target.numberText = null;
        target.moneyText = null;
        target.withdrawWithdrawBillText = null;
        target.withdrawWithdrawTimeText = null;
        target.withdrawWithdrawStatusText = null;
        target.withdrawTipsLayout = null;
    }
}
