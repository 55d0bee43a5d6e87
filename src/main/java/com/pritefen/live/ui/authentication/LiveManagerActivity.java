/*
 * Hosts a LiveRoomFragment built from the key_status and key_content extras, gives it an
 * AuthLivePresenter and places it in the root container. The header's right button asks the
 * presenter, with an empty request, whether a trial broadcast exists. Static launchers start the
 * activity with or without those extras. One of them starts from the application context and adds
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.pritefen.live.ui.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;

public class LiveManagerActivity extends BaseActivity {
    private AuthLiveManagerContract.Presenter mPresenter;
    private LiveRoomFragment mLiveRoomFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_livemanager_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle("红人直播");
        mHeadView.setRightBtnText("试播");
        mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that come before initData has created the presenter do nothing.
                if (mPresenter !=null){
                    mPresenter.getTrialBroadcastExistence(new ReqNullEntity());
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // Missing extras arrive as null, as they do when the no-argument gotoActivity starts this
        // activity.
        LiveRoomFragment mLiveRoomFragment = LiveRoomFragment.newInstant(getIntent().getStringExtra("key_status"),
                getIntent().getStringExtra("key_content"));
        this.mLiveRoomFragment = mLiveRoomFragment;
        // Kept in a field so onDestroy can detach it.
        mPresenter = new AuthLivePresenter(mLiveRoomFragment);
        getSupportFragmentManager().beginTransaction().
                replace(R.id.message_activity_root_layout, mLiveRoomFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after the base onDestroy; this is still null if initData never ran.
        if (mPresenter!=null)
            mPresenter.detach();
        EventHub.deactivate(this);
    }

    public static void gotoActivity(Activity act) {
        act.startActivity(new Intent(act,LiveManagerActivity.class));
    }

    public static void gotoActivity(Activity act, String key_status, String key_content) {
            Intent intent = new Intent(act,LiveManagerActivity.class);
            intent.putExtra("key_status",key_status);
            intent.putExtra("key_content",key_content);
            act.startActivity(intent);
    }

    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(),LiveManagerActivity.class);
        // The application context is not an Activity, so this flag is needed to start one from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }
}
