/*
 * Shows the reward percentages for the user's current level and for the next level by filling four
 * text views and hiding a tip view, all from the strings passed to updateView. The constructor
 * inflates the layout into this view and looks up every text view by id, so updateView can run at
 * any time after construction. onDestroyView releases the ButterKnife unbinder if one was
 * returned.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.R;
import com.pritefen.live.utils.BigDecimalUtils;

public class RightsIncomePercentView extends LinearLayout {
    private Unbinder mUnBinder;
    private TextView mCurrentTitle;
    private TextView mInComePercent;
    private TextView mNextTitle;
    private TextView mNextLevelPercent;
    private TextView mTips;

    public RightsIncomePercentView(Context context) {
        this(context,null);
    }

    public RightsIncomePercentView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RightsIncomePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout, so the returned view is this view and the id lookups below search its
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.rights_selection_incom_percent_layout, this);
        mUnBinder = ButterKnife.bind(this, view);
        mCurrentTitle = view.findViewById(R.id.rights_selection_currentTitle);
        mInComePercent = view.findViewById(R.id.rights_selection_income_percent);
        mNextTitle = view.findViewById(R.id.rights_selection_nextTitle);
        mNextLevelPercent = view.findViewById(R.id.rights_selection_next_level_percent);
        mTips = view.findViewById(R.id.tv_lowRewardTip);
    }

    public void onDestroyView() {
        if (mUnBinder == null) return;
        mUnBinder.unbind();
    }

    /**
     * level must be non-null because it is compared with equals. "6" fills only the current-level
     * pair, "0" fills only the next-level pair, and any other value fills both. Example: level
     * "3", incomePercent "5", nextLevel "4" and nextLevelPercent "8" show "V3保级成功奖励，", "5%",
     * "达到V4奖励" and "8%". An empty percent is shown as "0%".
     */
    public void updateView(String level, String incomePercent, String nextLevel, String nextLevelPercent,String tips){
        if(level.equals("6")){
            mCurrentTitle.setText("V"+level+"保级成功奖励");
            mInComePercent.setText(!TextUtils.isEmpty(incomePercent)?incomePercent+"%":"0%");
            mNextTitle.setText("");
            mNextLevelPercent.setText("");
        }else if(level.equals("0")){
            mCurrentTitle.setText("");
            mInComePercent.setText("");
            mNextTitle.setText("达到V"+nextLevel+"奖励");
            mNextLevelPercent.setText(!TextUtils.isEmpty(nextLevelPercent)?nextLevelPercent+"%":"0%");
        }else{
            mCurrentTitle.setText("V"+level+"保级成功奖励，");
            mInComePercent.setText(TextUtils.isEmpty(incomePercent)?"0%":incomePercent+"%");
            mNextTitle.setText("达到V"+nextLevel+"奖励");
            mNextLevelPercent.setText(!TextUtils.isEmpty(nextLevelPercent)?nextLevelPercent+"%":"0%");
        }
        // These checks run after the level branch, so a percent that compares equal to "0" clears
        // its title and value whatever the level was.
        if(BigDecimalUtils.compareTo(incomePercent,"0")==0){
            mCurrentTitle.setText("");
            mInComePercent.setText("");
        }
        if(BigDecimalUtils.compareTo(nextLevelPercent,"0")==0){
            mNextLevelPercent.setText("");
            mNextTitle.setText("");
        }
        // This runs last so it overrides the clears above. When the income percent is non-empty,
        // both percents compare equal to zero and tips is non-empty, the tips text moves into the
        // next-level title and the separate tip view is hidden.
        if(!TextUtils.isEmpty(incomePercent)&&
                BigDecimalUtils.compareTo(incomePercent,"0")==0&&
                BigDecimalUtils.compareTo(nextLevelPercent,"0")==0&&
                !TextUtils.isEmpty(tips)
        ){
            mNextTitle.setText(tips);
            mNextLevelPercent.setText("");
            mTips.setVisibility(GONE);
        }

    }

}
