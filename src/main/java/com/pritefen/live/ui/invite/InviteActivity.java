/*
 * Hosts the invite screen. initView titles the head view, records an entry click and requests
 * address data. initData builds an InviteFragment for the logged-in user, attaches an
 * InvitePresenter to it and places it in the root container. onDestroy detaches that presenter and
 * deactivates the activity in EventHub. Two static helpers start the screen, one from an activity
 * and one from the application context.
 */
package com.pritefen.live.ui.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.engine.AddressCategoryEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.utils.YHDXUtils;

public class InviteActivity extends BaseActivity {
    private InviteFragment mInviteFragment;
    private InvitePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place for anything the base
        // class does during onCreate.
        setContentView(R.layout.activity_invite_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void initView() {
        super.initView();
        this.mHeadView.setTitle(R.string.invite_title);
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_invite_enter));
        AddressCategoryEngine.getInstante().pullAddress();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // The user id is passed as a string, and LoginEngine.getUser() must return a user here
        // because its userid is read directly.
        this.mInviteFragment = InviteFragment.newInstance(String.valueOf(LoginEngine.getUser().userid));
        // The presenter gets the fragment, not the activity, as its view; the activity keeps it
        // only so onDestroy can detach it.
        this.mPresenter = new InvitePresenter(this.mInviteFragment);
        // replace removes whatever fragment already sits in biding_activity_root_layout, so a
        // repeated initData leaves one fragment rather than two.
        getSupportFragmentManager().beginTransaction().replace(R.id.biding_activity_root_layout, this.mInviteFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running before initData created the presenter.
        InvitePresenter invitePresenter = this.mPresenter;
        if (invitePresenter != null) {
            invitePresenter.detach();
        }
        EventHub.deactivate(this);
    }

    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, InviteActivity.class);
        activity.startActivity(intent);
    }

    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), InviteActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context,
        // not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }
}
