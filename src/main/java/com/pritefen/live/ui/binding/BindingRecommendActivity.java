/*
 * Hosts the referrer-binding step. It reads a login entity and an open id from its launch intent,
 * builds two fragments from them, each with its own VerficationPresenter, and shows one of them in
 * a single container. The shop-confirmation fragment comes first when the login already has a shop
 * user id; otherwise the referral-code entry fragment does. The fragments switch between each
 * other through gotoRecommd and gotoAffirm. Back presses and the back key are swallowed, so the
 * screen closes when a LoginStatusUpdate event arrives or a fragment finishes it.
 */
package com.pritefen.live.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.LoginStatusUpdate;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespUserEntity;
import com.pritefen.live.ui.verification.VerficationPresenter;
import com.pritefen.live.view.LoadingDialog;

/**
 * 推荐人绑定
 *
 */
public class BindingRecommendActivity extends BaseActivity {

    private BindingRecommendFragment mBindingRecommendFragment;

    private BindingRecommendShopFragment mBindingRecommendShopFragment;

    private VerficationPresenter mPresenter;

    private VerficationPresenter mPresenterShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_recommend);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.recommend_title);
    }

    @Override
    protected void initData() {
        mDialog = new LoadingDialog(this);

        // The extra keys "key_name" and "key_entity" must match the ones gotoActivity writes.
        String openId = getIntent().getStringExtra("key_name");
        RespUserEntity.Login login = null;
        // If the extra is absent or the cast throws, login stays null, and the branch below then
        // picks the referral-code fragment.
        try{
            login = (RespUserEntity.Login) getIntent().getSerializableExtra("key_entity");
        }catch (Exception e){}

        mBindingRecommendFragment = BindingRecommendFragment.newInstance(login,openId);
        mBindingRecommendShopFragment = BindingRecommendShopFragment.newInstance(login,openId);
        mPresenter = new VerficationPresenter(mBindingRecommendFragment);
        mPresenterShop = new VerficationPresenter(mBindingRecommendShopFragment);

        // For example, a login whose shopInfo.userId is set shows the shop fragment, while a null
        // login, a null shopInfo or an empty userId shows the code-entry fragment.
        if (login != null && login.shopInfo!= null&& !TextUtils.isEmpty(login.shopInfo.userId)){
            getSupportFragmentManager().beginTransaction().replace(R.id.recommend_activity_root_layout, mBindingRecommendShopFragment).commit();
        }else {
            getSupportFragmentManager().beginTransaction().replace(R.id.recommend_activity_root_layout, mBindingRecommendFragment).commit();
        }
    }

    /**
     * Replaces the shop fragment with the code-entry fragment without adding to the back stack;
     * the shop fragment's tvGoto link calls this.
     */
    public void gotoRecommd(){
        getSupportFragmentManager().beginTransaction().replace(R.id.recommend_activity_root_layout, mBindingRecommendFragment).commit();
    }

    /**
     * When the shop fragment's view is later created, its initData replaces this login with its
     * argument entity whenever that argument is non-null, so the value set here is kept only when
     * the activity started without a login.
     */
    public void gotoAffirm(RespUserEntity.Login open) {
        mBindingRecommendShopFragment.setLogin(open);
        getSupportFragmentManager().beginTransaction().replace(R.id.recommend_activity_root_layout, mBindingRecommendShopFragment).commit();
    }

    /**
     * Left empty so that back presses do nothing.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detach();
        EventHub.deactivate(toString());
    }

    /**
     * Subscribes as soon as the activity object is constructed; a login status update hides the
     * loading dialog and closes this screen.
     */
    private EventHub.Subscriber<LoginStatusUpdate> mLoginStatusUpdate = new EventHub.Subscriber<LoginStatusUpdate>() {
        @Override
        public void onPublish(LoginStatusUpdate msg) {
            getLoadingDialog().hide();
            finish();
        }
    }.subsribe();

    /**
     * Static launcher. Any exception from building the intent or starting the activity is logged
     * instead of thrown.
     */
    public static void gotoActivity(Activity activity, RespUserEntity.Login login, String openId) {
        try {
            Intent intent = new Intent(activity, BindingRecommendActivity.class);
            intent.putExtra("key_entity", login);
            intent.putExtra("key_name", openId);
            activity.startActivity(intent);
        } catch (Exception e) {Logger.exception(e);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A back key-up is reported as handled; other keys return false without reaching super.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return false;
    }

}
