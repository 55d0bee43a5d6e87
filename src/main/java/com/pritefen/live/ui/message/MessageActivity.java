/*
 * Hosts the notifications screen: it sets the layout and title, then places a new message
 * fragment, paired with its presenter, into the root container. When the activity is destroyed the
 * presenter is detached and the activity's event subscriptions are deactivated.
 */
package com.pritefen.live.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;

/**
 *  通知
 */
public class MessageActivity extends BaseActivity{

    private MessageFragment mMessageFragment;
    private MessagePresenter mPresenter;

    @Override
    protected void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_message_layout);
        super.onCreate(bundle);
    }

    // 不保存状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.message_title);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        mMessageFragment = MessageFragment.newInstance();
        // The presenter is built around the fragment before the transaction is committed, so it
        // already exists when the fragment is attached.
        mPresenter = new MessagePresenter(mMessageFragment);

        getSupportFragmentManager().beginTransaction().replace(R.id.message_activity_root_layout,mMessageFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter stays null if initData never ran, so detach is guarded.
        if (null != mPresenter) {
            mPresenter.detach();
        }
        EventHub.deactivate(this);
    }

    public static void gotoActivity(Activity activity){

        activity.startActivity(new Intent(activity, MessageActivity.class));
    }

    /**
     *   以应用上下文在新任务中启动
     */
    public static void gotoActivityNetTask() {
        // The application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is required
        // for it to start an activity.
        Intent intent = new Intent(AppContext.getApp(),MessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }
}
