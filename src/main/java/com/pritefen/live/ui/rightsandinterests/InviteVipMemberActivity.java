/*
 * Shows the invite-to-membership screen by setting its layout before handing over to
 * BaseActivity's onCreate; it holds no other logic.
 */
package com.pritefen.live.ui.rightsandinterests;

import android.os.Bundle;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;

/**
 * 邀请用户成为会员
 */
public class InviteVipMemberActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_vip_member_layout);
        super.onCreate(savedInstanceState);
    }
}
