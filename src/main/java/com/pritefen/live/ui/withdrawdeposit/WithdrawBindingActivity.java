/*
 * Hosts the bank-card binding form. It reads the agreement URL from the "key_url" extra and builds
 * a WithdrawBindingFragment with it. It wraps that fragment in a WithdrawDepositPresenter and puts
 * it into the root container. The two static launchers are the entry points, and onDestroy
 * detaches the presenter.
 */
package com.pritefen.live.ui.withdrawdeposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;

public class WithdrawBindingActivity extends BaseActivity {

    private WithdrawDepositPresenter mPresenter;
    private WithdrawBindingFragment  mWithdrawManagerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the container and header views exist before
        // the base class's onCreate can touch them.
        setContentView(R.layout.activity_withdrawdeposit_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.withdraw_unbind_title);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Stores nothing and does not call super, so no saved instance state is kept for this activity
     * or its fragment.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void initData() {
        super.initData();
        mWithdrawManagerFragment = WithdrawBindingFragment.newInstance(getIntent().getStringExtra("key_url"));
        mPresenter = new WithdrawDepositPresenter(mWithdrawManagerFragment);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.message_activity_root_layout, mWithdrawManagerFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        EventHub.deactivate(this);
    }

    public static void gotoActivity(Activity context, String url) {
        Intent intent = new Intent(context, WithdrawBindingActivity.class);
        intent.putExtra("key_url", url);
        context.startActivity(intent);
    }

    /**
     * Starts without a "key_url" extra, so the fragment's agreement URL is null. The application
     * context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to start from it.
     */
    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), WithdrawBindingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

}
