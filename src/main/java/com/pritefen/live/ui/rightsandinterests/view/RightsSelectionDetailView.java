/*
 * Shows how far the user is from keeping the current level at month end and from upgrading to the
 * next level. The constructor inflates the layout and binds the annotated fields through
 * ButterKnife, which uses RightsSelectionDetailView_ViewBinding. updateView then toggles the two
 * sections and fills in their text. onDestroyView clears the bindings, and after that updateView
 * can no longer be used.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.R;
import com.pritefen.live.utils.YHDXUtils;

public class RightsSelectionDetailView extends LinearLayout {
    @BindView(R.id.rights_level_relegation_success)
    LinearLayout mRightsLevelRelegationSuccess;
    @BindView(R.id.rights_end_of_month_relegation_num)
    TextView mRightsEndOfMonthRelegationNum;
    @BindView(R.id.rights_end_of_month_relegation)
    TextView mRightsEndOfMonthRelegation;
    @BindView(R.id.rights_upgrade_margin_amount)
    TextView mRightsUpgradeMarginAmount;
    @BindView(R.id.rights_next_levelTv)
    TextView mRightsNextLevelTv;
    private Unbinder mUnBinder;
    @BindView(R.id.rights_upgrade_margin)
    LinearLayout rightsUpgradeMarginLayout;
    @BindView(R.id.rights_end_of_month_relegationLayout)
    LinearLayout mRightsEndOfMonthRelegationLayout;

    public RightsSelectionDetailView(Context context) {
        this(context, null);
    }

    public RightsSelectionDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightsSelectionDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.rights_level_detail_layout, this);
        mUnBinder = ButterKnife.bind(this, view);
    }

    public void onDestroyView() {
        if (mUnBinder == null) return;
        mUnBinder.unbind();
    }

    /**
     * level must be non-null. Status 1 or level "0" shows the relegation-success block in place of
     * the month-end gap. Otherwise the gap score is shown through YHDXUtils.getInteger and
     * labelled with gapLevel.
     */
    public void updateView(String level, int maintenanceTubeStatus, String gapLevel, String gapScore, String nextLevel, String gapMargin) {
        if (maintenanceTubeStatus == 1 || level.equals("0")) {
            mRightsLevelRelegationSuccess.setVisibility(VISIBLE);
            mRightsEndOfMonthRelegationLayout.setVisibility(GONE);
        } else {
            mRightsLevelRelegationSuccess.setVisibility(GONE);
            mRightsEndOfMonthRelegationLayout.setVisibility(VISIBLE);
            mRightsEndOfMonthRelegationNum.setText(YHDXUtils.getInteger(gapScore));
            mRightsEndOfMonthRelegation.setText("距月底保级V" + gapLevel + "还差");
        }
        // The row is made visible first so that a view reused after showing level "6" appears
        // again. Level "6" hides the upgrade row. Other levels show the margin gap and the next
        // level number.
        rightsUpgradeMarginLayout.setVisibility(VISIBLE);
        if (level.equals("6")) {
            rightsUpgradeMarginLayout.setVisibility(GONE);
        } else {
            mRightsUpgradeMarginAmount.setText(YHDXUtils.getInteger(gapMargin));
            mRightsNextLevelTv.setText("距升级V" + nextLevel + "还差");
        }
    }
}
