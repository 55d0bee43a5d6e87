/*
 * Wires the withdraw manager fragment's seven view fields to views found under a given root, and
 * clears them again on unbind. The constructor looks up each id with ButterKnife's Utils, which
 * throws if a required view is missing or has the wrong type, so every field is set once
 * construction finishes. unbind may run only once: it drops the target first, then nulls every
 * field it set.
 */
package com.pritefen.live.ui.withdrawdeposit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.BankCardInfo;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MyListView;
import com.pritefen.live.view.WithdrawBankCard;

@SuppressWarnings("ALL")
public class WithdrawManagerFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only until unbind; null afterwards marks the bindings as cleared.
     */
    private WithdrawManagerFragment target;

    public WithdrawManagerFragment_ViewBinding(WithdrawManagerFragment target, View source) {
        this.target = target;

        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        target.mWithdrawCard = Utils.findRequiredViewAsType(source, R.id.withdraw_card, "field 'mWithdrawCard'", BankCardInfo.class);
        target.mWithdrawInfo = Utils.findRequiredViewAsType(source, R.id.withdraw_info, "field 'mWithdrawInfo'", WithdrawBankCard.class);
        // The list view comes from the withdrawsss_text id, so the layout must give that id to a
        // MyListView or this lookup throws.
        target.mWithdrawListView = Utils.findRequiredViewAsType(source, R.id.withdrawsss_text, "field 'mWithdrawListView'", MyListView.class);
        target.mWithdrawHistoryText = Utils.findRequiredViewAsType(source, R.id.withdraw_history_tv, "field 'mWithdrawHistoryText'", TextView.class);
        target.mWithdrawCountText = Utils.findRequiredViewAsType(source, R.id.withdraw_count_tv, "field 'mWithdrawCountText'", TextView.class);
        target.mWithdrawListLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_list_layout, "field 'mWithdrawListLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WithdrawManagerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind call hits the exception above instead
        // of running again.
        this.target = null;

        target.mLoadingView = null;
        target.mWithdrawCard = null;
        target.mWithdrawInfo = null;
        target.mWithdrawListView = null;
        target.mWithdrawHistoryText = null;
        target.mWithdrawCountText = null;
        target.mWithdrawListLayout = null;
    }
}
