/*
 * Hosts the login and verification screen: it slides in from the bottom, clears header data, and
 * places a VerficationFragment, with a new VerficationPresenter built around it, into the root
 * layout. Two event-hub subscribers react to results. A WeChat authorization message hands its
 * access token to the presenter, and a login status update either closes the screen or opens
 * MainActivity, depending on the isFinsh extra read at startup. A static flag records whether an
 * instance is resumed, and onDestroy leaves the event hub, detaches the fragment and clears the
 * presenter's temporary WeChat code and mobile.
 */
package com.pritefen.live.ui.verification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.LoginStatusUpdate;
import com.pritefen.live.common.event.msg.WechatMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.view.LoadingDialog;

/**
 * <p>描述：登陆页面 </p>
 */

public class VerficationActivity extends BaseActivity {

    private VerficationFragment mVerficationFragment;
    private VerficationPresenter mPresenter;

    /**
     * Read from the "isFinsh" extra; true means a successful login closes this screen instead of
     * opening MainActivity.
     */
    private boolean isFinsh = false;
    /**
     * Static, so all instances share it; it is set true in onResume, set false in onDestroy and
     * can be written through setTopFlag.
     */
    private static boolean mIsTopActivity;

    public void setWeachClick(boolean weachClick) {
        isWeachClick = weachClick;
    }

    /**
     * Passed to wechatAuth along with the token; set through setWeachClick.
     */
    private boolean isWeachClick = false;//是否是微信点击


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Slides the screen in from the bottom; onDestroy applies the matching bottom_out.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        // The layout must be set before immersionBarInit, because statusBarView refers to
        // login_activity_top_view inside it.
        setContentView(R.layout.activity_login);
        immersionBarInit();
        super.onCreate(savedInstanceState);
    }

    public void setTopFlag(boolean topFlag) {
        mIsTopActivity = topFlag;
    }

    public void immersionBarInit() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarView(R.id.login_activity_top_view)
                .navigationBarColor(R.color.transparent)
                .fullScreen(true)
                .addTag("Login")
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        // Defaults to false when the extra is missing, as when the screen is opened through
        // gotoActivity.
        isFinsh = getIntent().getBooleanExtra("isFinsh", false);
        mDialog = new LoadingDialog(this);
        HeaderUtils.clearData();
        mVerficationFragment = VerficationFragment.newInstance(isFinsh);
        // The presenter is built around the fragment, so the fragment has to be created first.
        mPresenter = new VerficationPresenter(mVerficationFragment);
        // replace swaps out any fragment already in the root layout.
        getSupportFragmentManager().beginTransaction().replace(R.id.login_activity_root_layout, mVerficationFragment).commit();
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onResume() {
        super.onResume();
        mIsTopActivity = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Plays the slide-down exit animation.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
        mIsTopActivity = false;
        EventHub.deactivate(this);
        if(mVerficationFragment != null)
            mVerficationFragment.detach();
        if(mPresenter != null) {
            // Resets the presenter's temporarily saved WeChat code and mobile as this screen goes
            // away.
            mPresenter.tempSaveWxCode("");
            mPresenter.tempSaveMobile("");
        }
    }

    /**
     * Starts from an existing activity without NEW_TASK; with no extra, isFinsh is read as false.
     */
    public static void gotoActivity(Activity context) {
        Intent intent = new Intent(context, VerficationActivity.class);
        context.startActivity(intent);
    }

    public static void gotoTaskActivity(Context context) {
        Intent intent = new Intent(context, VerficationActivity.class);
        // NEW_TASK lets this start from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isFinsh", false);
        context.startActivity(intent);
    }

    public static void gotoTaskActivity(Context context, boolean isFinsh) {
        Intent intent = new Intent(context, VerficationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isFinsh", isFinsh);
        context.startActivity(intent);
    }

    //微信授权回调
    private EventHub.Subscriber<WechatMsg> mOnWechatAuthMsg = new EventHub.Subscriber<WechatMsg>() {
        @Override
        public void onPublish(final WechatMsg msg) {
            Logger.d(Logger.makeTag(VerficationPresenter.class), "onPublish" + msg.access_token);
            // Called before the token check, so it runs for every WeChat message.
            mPresenter.completeBingStartWechat();
            if (!TextUtils.isEmpty(msg.access_token)) {
                // Without a fragment the handler returns early and leaves the loading dialog as it
                // is.
                if(null == mVerficationFragment)
                    return;
                getLoadingDialog().hide();
                mVerficationFragment.hideLoadingView();
                // Only a non-empty token reaches the presenter; an empty or null token just hides
                // the loading views.
                mPresenter.wechatAuth(msg.access_token,isWeachClick);
            } else {
                if(null == mVerficationFragment)
                    return;
                getLoadingDialog().hide();
                mVerficationFragment.hideLoadingView();
            }
        }
    }.subsribe();

    // 登录更新事件监听
    private EventHub.Subscriber<LoginStatusUpdate> mLoginStatusUpdate = new EventHub.Subscriber<LoginStatusUpdate>() {
        @Override
        public void onPublish(LoginStatusUpdate action) {
            getLoadingDialog().hide();
            mVerficationFragment.hideLoadingView();
            // When isFinsh is true the screen closes; otherwise MainActivity opens with
            // "LOGIN_SUCCESS" and 0.
            if (isFinsh) {
                finish();
            } else {
                MainActivity.gotoActivity(VerficationActivity.this, "LOGIN_SUCCESS",0);
            }
        }

    }.subsribe();
}
