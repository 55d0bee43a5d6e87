/*
 * Shows a reward figure and an invite count in an inflated layout. setRewardAndInviteText fills
 * both, or hides the whole view when there is no reward text.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.utils.StringUtils;

/**
 * 直播权益
 */
public class PracticeSelectionRewardAndInviteView extends LinearLayout {

    private TextView mRewardNumTv;
    private TextView mInviteNumTv;


    public PracticeSelectionRewardAndInviteView(Context context) {
        this(context, null);
    }

    public PracticeSelectionRewardAndInviteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PracticeSelectionRewardAndInviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View rootView = LayoutInflater.from(context).inflate(R.layout.practice_selection_reward_invite_layout,this);
        mRewardNumTv = rootView.findViewById(R.id.practice_selection_rewardTv);
        mInviteNumTv = rootView.findViewById(R.id.practice_selection_inviteTv);
    }

    /**
     * An empty reward hides this whole view and returns without touching the invite text. Nothing
     * here sets the view visible again, so a later call with a reward keeps it hidden.
     */
    public void setRewardAndInviteText(String rewardText, String inviteText){
        if(TextUtils.isEmpty(rewardText)){
            setVisibility(View.GONE);
            return;
        }
        if(mRewardNumTv != null){
            // The reward text is passed through StringUtils.getString before it is shown.
            mRewardNumTv.setText(StringUtils.getString(rewardText));
        }

        if(mInviteNumTv != null){
            // A null or empty invite count is shown as "0".
            mInviteNumTv.setText(TextUtils.isEmpty(inviteText) ? "0": inviteText);
        }
    }
}
