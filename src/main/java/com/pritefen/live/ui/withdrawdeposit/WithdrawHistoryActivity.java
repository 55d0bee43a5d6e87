/*
 * Hosts WithdrawHistoryFragment and pairs it with a WithdrawDepositPresenter. initData creates the
 * fragment, builds the presenter around it and then adds the fragment to the layout. onDestroy
 * detaches the presenter, and two static helpers start this screen.
 */
package com.pritefen.live.ui.withdrawdeposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;

public class WithdrawHistoryActivity extends BaseActivity {

    private WithdrawDepositPresenter mPresenter;
    private WithdrawHistoryFragment mWithdrawManagerFragment;

    /**
     * Writes nothing and skips the superclass call, so no fragment or view state is stored for the
     * activity to be recreated from.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before the base onCreate, so the container that initData
        // replaces into already exists.
        setContentView(R.layout.activity_withdrawdeposit_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.withdraw_history_title);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    protected void initData() {
        super.initData();
        mWithdrawManagerFragment = WithdrawHistoryFragment.newInstance();
        // The presenter is built before the fragment transaction because its constructor calls
        // setPresenter. The fragment's view creation calls load, which needs that presenter.
        mPresenter = new WithdrawDepositPresenter(mWithdrawManagerFragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.message_activity_root_layout, mWithdrawManagerFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter stays null if initData never ran, hence the check.
        if (null != mPresenter)
            mPresenter.detach();
        EventHub.deactivate(this);
    }

    public static void gotoActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, WithdrawHistoryActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Starts the screen from the application context, which is not an activity, so Android
     * requires FLAG_ACTIVITY_NEW_TASK.
     */
    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), WithdrawHistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }
}
