/*
 * Hosts the message center screen. Setup sets the header title, records an entry click-tracking
 * event, and creates a MessageCenterFragment paired with a MessageCenterPresenter. It then places
 * the fragment in R.id.frameLayout. onDestroy detaches the presenter, and gotoActivity starts this
 * screen from another activity.
 */
package com.pritefen.live.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.engine.InformationStatisticsEngine;

public class MyMessageActivity extends BaseActivity {

    private MessageCenterPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mHeadView.setTitle(getString(R.string.message_title));
        InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_message_enter));
        MessageCenterFragment messageCenterFragment = MessageCenterFragment.newInstance(5,"","");
        mPresenter = new MessageCenterPresenter(messageCenterFragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout,messageCenterFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // mPresenter is assigned only in initData, so this check covers an activity destroyed
        // before that ran.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, MyMessageActivity.class);
        activity.startActivity(intent);
    }
}
