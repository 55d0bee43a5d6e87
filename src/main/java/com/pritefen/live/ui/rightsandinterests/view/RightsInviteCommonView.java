/*
 * Shows an invite card whose background, title and body text are chosen by the invite type code
 * passed to setContent. The constructor inflates the layout. RightsInviteCommonView_ViewBinding
 * assigns the three annotated fields, and setContent needs them to be set before it is called.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.pritefen.live.R;

public class RightsInviteCommonView extends ConstraintLayout {
    @BindView(R.id.rights_inviteTitle)
    TextView rightsInviteTitle;
    @BindView(R.id.rights_inviteContent)
    TextView rightsInviteContent;
    @BindView(R.id.rights_inviteLayout)
    ConstraintLayout rightsInviteLayout;

    /**
     * These are the type codes setContent compares against. MEMBER is 1 and SELECTION is 2, and
     * any other value leaves the views unchanged.
     */
    private static int MEMBER = 1;

    private static int SELECTION = 2;

    public RightsInviteCommonView(Context context) {
        this(context,null);
    }

    public RightsInviteCommonView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RightsInviteCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.rights_invite_common, this);
    }

    /**
     * Both known types set the same background drawable and differ only in their title and body
     * text.
     */
    public void setContent(int inviteType){
        if(SELECTION==inviteType){
            rightsInviteLayout.setBackgroundResource(R.drawable.common_media_select_bg);
            rightsInviteTitle.setText("邀请甄选师");
            rightsInviteContent.setText("邀请好友一起来赚钱");
        }else if(MEMBER==inviteType){
            rightsInviteLayout.setBackgroundResource(R.drawable.common_media_select_bg);
            rightsInviteTitle.setText("邀请会员");
            rightsInviteContent.setText("邀请好友享受会员价");
        }
    }
}
