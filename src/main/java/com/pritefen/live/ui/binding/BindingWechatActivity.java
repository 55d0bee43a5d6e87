/*
 * Hosts BindingWechatFragment with a VerficationPresenter that holds the mobile number from the
 * launch intent, then waits for WeChat authorization results published as WechatMsg events. When a
 * result carries an access token and the screen is flagged as on top, it asks the presenter to
 * bind that token to the mobile. Otherwise it hides the loading dialog and the fragment's loading
 * view. A static flag records whether this screen is on top; it is set in onCreate and onResume
 * and cleared in onDestroy or through setTopFlag.
 */
package com.pritefen.live.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.WechatMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.ui.verification.VerficationPresenter;

/**
 * 绑定微信界面
 *
 */
public class BindingWechatActivity extends BaseActivity {

    private BindingWechatFragment mBindingWechatFragment;

    private VerficationPresenter mPresenter;

    /**
     * Static, so it is shared by every instance; one instance's onDestroy clears it for any other
     * still alive.
     */
    private static boolean mIsTopActivity = false;

    private String mMobile;

    public void setTopFlag(boolean topFlag) {
        mIsTopActivity = topFlag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_binding_wechat);
        super.onCreate(savedInstanceState);
        mIsTopActivity = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsTopActivity = false;
        EventHub.deactivate(this);
    }

    @Override
    protected void initView() {
        super.initView();

        mHeadView.setTitle(R.string.binding_title_wecaht);
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsTopActivity = true;
    }

    @Override
    protected void initData() {
        super.initData();

        mMobile = getIntent().getStringExtra("mobile");

        mBindingWechatFragment = BindingWechatFragment.newInstance();
        mPresenter = new VerficationPresenter(mBindingWechatFragment);
        // The presenter gets the mobile before any binding request can run.
        mPresenter.setMobile(mMobile);

        getSupportFragmentManager().beginTransaction().replace(R.id.biding_activity_root_layout, mBindingWechatFragment).commit();
    }

    /**
     * Because super is not called, the fragment state is not saved either.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存页面状态
    }

    /**
     * Subscribes as soon as the activity object is constructed, so messages can arrive before
     * initData has created the fragment.
     */
    private EventHub.Subscriber<WechatMsg> mOnWechatAuthMsg = new EventHub.Subscriber<WechatMsg>() {
        @Override
        public void onPublish(WechatMsg wechatMsg) {
            Logger.d(Logger.makeTag(VerficationPresenter.class), "onPublish" + wechatMsg.access_token);

            // 取消操作不显示
            mPresenter.completeBingStartWechat();

            // For example, a message with a token while the flag is true starts the binding. An
            // empty token, or a cleared flag, only hides the loading UI.
            if (!TextUtils.isEmpty(wechatMsg.access_token) && mIsTopActivity) {
                if (mBindingWechatFragment == null) {
                    return;
                }
                mPresenter.gotoWeiXinBingding(mMobile,wechatMsg.access_token);
            } else {
                if (mBindingWechatFragment != null) {
                    getLoadingDialog().hide();
                    mBindingWechatFragment.hideLoadingView();
                }
            }
        }

    }.subsribe();

    /**
     * The extra key "mobile" must match the one initData reads.
     */
    public static void gotoActivity(Activity activity,String mobile) {
        Intent intent = new Intent(activity, BindingWechatActivity.class);
        intent.putExtra("mobile",mobile);
        activity.startActivity(intent);
    }
}
