/*
 * Hosts the mobile-binding fragment. initData reads the origin flag, a Wechat code and a login
 * entity from the launching intent, builds the fragment from them, creates a VerficationPresenter
 * for it, passes the code to the presenter and places the fragment in the root layout. A
 * LoginStatusUpdate subscriber refreshes the IM sign token, hides the loading dialog and closes
 * the screen. onDestroy deactivates event subscriptions and detaches both fragment and presenter.
 */
package com.pritefen.live.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.LoginStatusUpdate;
import com.pritefen.live.im.TxRoomImManager;
import com.pritefen.live.protocol.entity.resp.RespUserEntity;
import com.pritefen.live.ui.verification.VerficationPresenter;

public class BindingMobileActivity extends BaseActivity {

    private BindingMobileFragment mBindingMobileFragment;

    private VerficationPresenter mPresenter;

    private int from;

    private String wxCode;

    private RespUserEntity.Login login;

    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_binding_mobile);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle("");
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults to 0 when the extra is absent, which is the case for the first two launchers
        // below; the fragment treats 0 as the registration flow.
        from = getIntent().getIntExtra("key_from",0);
        wxCode = (String) getIntent().getSerializableExtra("key_name");
        // Only the first launcher below puts the code and entity, so for the other two both are
        // null here.
        login = (RespUserEntity.Login) getIntent().getSerializableExtra("key_entity");
        mBindingMobileFragment = BindingMobileFragment.newInstance(from,login,wxCode);
        mPresenter = new VerficationPresenter(mBindingMobileFragment);
        mPresenter.tempSaveWxCode(wxCode);
        // replace swaps out any fragment already in the root layout instead of stacking a second
        // one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.biding_activity_root_layout, mBindingMobileFragment)
                .commit();

    }

    /**
     * The subscription is created in the field initializer, so it is active from object
     * construction, before onCreate runs.
     */
    private EventHub.Subscriber<LoginStatusUpdate> mLoginStatusUpdate = new EventHub.Subscriber<LoginStatusUpdate>() {
        @Override
        public void onPublish(LoginStatusUpdate msg) {
            TxRoomImManager.getInstance().getSignToken();
            getLoadingDialog().hide();
            finish();
        }
    }.subsribe();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
        if (mBindingMobileFragment != null) {
            mBindingMobileFragment.detach();
        }
        if(mPresenter!=null){
            mPresenter.detach();
        }
    }

    /**
     * Sets no key_from, so the fragment runs with origin 0 and moves on to the recommendation
     * screen after verification.
     */
    public static void gotoActivity(Activity activity, RespUserEntity.Login entity,String wxCode) {
        Intent intent = new Intent(activity, BindingMobileActivity.class);
        intent.putExtra("key_entity", entity);
        intent.putExtra("key_name",wxCode);
        activity.startActivity(intent);
    }

    public static void gotoActivity(Activity activity, String mobile) {
        Intent intent = new Intent(activity, BindingMobileActivity.class);
        intent.putExtra("mobile", mobile);
        activity.startActivity(intent);
    }

    /**
     * The caller supplies the origin flag, which selects the fragment's behaviour after
     * verification (1 closes the screen, 2 also publishes a withdraw message).
     */
    public static void gotoActivity(Activity activity, String mobile,int from) {
        Intent intent = new Intent(activity, BindingMobileActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("key_from",from);
        activity.startActivity(intent);
    }

}
