/*
 * Fills and clears the seven annotated view fields of RightsSelectionDetailView. ButterKnife.bind
 * in that view's constructor finds this class by name and calls its two-argument constructor. The
 * Unbinder it returns is the object that onDestroyView later calls unbind on.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class RightsSelectionDetailView_ViewBinding implements Unbinder {
    private RightsSelectionDetailView target;

    /**
     * Uses the target view itself as the root in which the ids are searched.
     */
    public RightsSelectionDetailView_ViewBinding(RightsSelectionDetailView target) {
        this(target, target);
    }

    /**
     * Each lookup searches source for the id and casts the result to the stated type. It fails if
     * the view is missing or has another type, and the quoted field name is used only in that
     * error message.
     */
    public RightsSelectionDetailView_ViewBinding(RightsSelectionDetailView target, View source) {
        this.target = target;

        target.mRightsLevelRelegationSuccess = Utils.findRequiredViewAsType(source, R.id.rights_level_relegation_success, "field 'mRightsLevelRelegationSuccess'", LinearLayout.class);
        target.mRightsEndOfMonthRelegationNum = Utils.findRequiredViewAsType(source, R.id.rights_end_of_month_relegation_num, "field 'mRightsEndOfMonthRelegationNum'", TextView.class);
        target.mRightsEndOfMonthRelegation = Utils.findRequiredViewAsType(source, R.id.rights_end_of_month_relegation, "field 'mRightsEndOfMonthRelegation'", TextView.class);
        target.mRightsUpgradeMarginAmount = Utils.findRequiredViewAsType(source, R.id.rights_upgrade_margin_amount, "field 'mRightsUpgradeMarginAmount'", TextView.class);
        target.mRightsNextLevelTv = Utils.findRequiredViewAsType(source, R.id.rights_next_levelTv, "field 'mRightsNextLevelTv'", TextView.class);
        target.rightsUpgradeMarginLayout = Utils.findRequiredViewAsType(source, R.id.rights_upgrade_margin, "field 'rightsUpgradeMarginLayout'", LinearLayout.class);
        target.mRightsEndOfMonthRelegationLayout = Utils.findRequiredViewAsType(source, R.id.rights_end_of_month_relegationLayout, "field 'mRightsEndOfMonthRelegationLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Nulling target first makes a second unbind throw IllegalStateException. Afterwards every
        // bound field is null, so RightsSelectionDetailView.updateView would throw
        // NullPointerException if it were called.
        RightsSelectionDetailView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRightsLevelRelegationSuccess = null;
        target.mRightsEndOfMonthRelegationNum = null;
        target.mRightsEndOfMonthRelegation = null;
        target.mRightsUpgradeMarginAmount = null;
        target.mRightsNextLevelTv = null;
        target.rightsUpgradeMarginLayout = null;
        target.mRightsEndOfMonthRelegationLayout = null;
    }
}
