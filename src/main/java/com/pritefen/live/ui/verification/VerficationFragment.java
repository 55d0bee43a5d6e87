/*
 * Runs the login screen, where a user signs in with a phone number and an SMS code or starts
 * WeChat authorization. Each action goes to the presenter given through setPresenter, and the
 * presenter's callbacks start the code countdown, show or hide the loading dialog, or open a
 * binding screen. onCreateView binds the views and then calls initData, which wires the click
 * handlers and starts a looping, muted background video unless Constants.isSimulator is set.
 * onDestroyView undoes this in reverse: it stops the video, detaches the presenter and unbinds the
 * views. The isAgreement flag is shared by the agreement click, the config response and the
 * identity-failure subscriber.
 */
package com.pritefen.live.ui.verification;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXPlayerAuthBuilder;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.IdentityMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.ReqConfigEntity;
import com.pritefen.live.protocol.entity.resp.RespConfigEntity;
import com.pritefen.live.protocol.entity.resp.RespFindShopEntity;
import com.pritefen.live.protocol.entity.resp.RespUserEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.binding.BindingMobileActivity;
import com.pritefen.live.ui.binding.BindingWechatActivity;
import com.pritefen.live.ui.live.util.VideoPlayerControl;
import com.pritefen.live.ui.setting.SettingIPActivity;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.InputManager;
import com.pritefen.live.view.VerificationToolBar;

/**
 * Acts as the contract's view and as the VOD player's listener, so the player reports its events
 * back to onPlayEvent here.
 */
public class VerficationFragment extends BaseFragment implements VerficationContract.View, ITXVodPlayListener {

    @BindView(R.id.verifybar)
    VerificationToolBar             mVerifybar;
    @BindView(R.id.login_btn)
    CommonButton mLoginBtn;
    @BindView(R.id.login_agreement_tv)
    TextView        mLoginAgreementText;
    @BindView(R.id.wechat_btn)
    LinearLayout mLoginWechatImage;//微信登陆
    @BindView(R.id.rlClose)
    RelativeLayout rlClose;//关闭
    @BindView(R.id.setting_ip_tv)
    TextView        mSettingIpText;
    @BindView(R.id.login_super_player_view)
    TXCloudVideoView videoView;
    @BindView(R.id.login_replace)
    ImageView ivReplace;
    @BindView(R.id.login_agreements_tv)
    TextView login_agreements_tv;

    private VerficationContract.Presenter mPresenter;
    private Unbinder                      bind;
    /**
     * Tap counter for the hidden settings entry. It starts at 1, so the seventh tap raises it to
     * 8, opens SettingIPActivity and resets it to 1.
     */
    private int mClickCount = 1;
    boolean isAgreement = false;                 //是否点击了用户协议
    boolean isFinsh = false;                     //页面是否能finish掉
    /**
     * Static, so it is shared by every instance of this fragment. It is assigned only when not
     * running on a simulator, which is why onDestroyView checks it for null.
     */
    private static VideoPlayerControl videoPlayerControl;

    /**
     * Stores isFinsh in the arguments bundle, where initData reads it back. Creating the fragment
     * without this factory leaves getArguments() null, and initData would then throw.
     */
    public static VerficationFragment newInstance(boolean isFinsh) {
        final Bundle args = new Bundle();
        args.putBoolean("isFinsh", isFinsh);
        final VerficationFragment fragment = new VerficationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding must come before initData, because initData dereferences the bound views right
        // away.
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        isFinsh = getArguments().getBoolean("isFinsh");
        mLoginAgreementText.setOnClickListener(this);
        login_agreements_tv.setOnClickListener(this);
        mLoginWechatImage.setOnClickListener(this);
        mLoginBtn.setOnClickListener(this);
        // The verify bar receives the send-code callback and the login button. An empty number
        // shows a toast and stops. A number is sent to the presenter only if checkNumberInput also
        // accepts it.
        mVerifybar.init(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(mVerifybar.getNumber())) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (mVerifybar.checkNumberInput()) {
                    mPresenter.getVerficationCode(mVerifybar.getNumber());
                }
            }
        }, mLoginBtn);
        mLoginBtn.changeBackground(true);
        mSettingIpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickCount++;
                if (mClickCount >= 8) {
                    mClickCount = 1;
                    SettingIPActivity.gotoActivity(getActivity());
                }
            }
        });
        rlClose.setOnClickListener(view -> {
            getActivity().finish();
        });

        // Any exception from these alpha tweaks is ignored, so a failure here cannot stop initData
        // from finishing.
        try {
            if (mLoginBtn != null) {
                mLoginBtn.setAlphas(230);
            }
            if (mLoginWechatImage != null && mLoginWechatImage.getBackground() != null) {
                mLoginWechatImage.getBackground().setAlpha(230);
            }
        } catch (Exception ex) {

        }
        mVerifybar.setTextColor(R.color.white);
        mLoginBtn.setTextcolor(R.color.color_333333);
        try {
            // The background video is skipped on simulators. Exceptions from the player setup are
            // swallowed, so the screen still works without the video.
            if (!Constants.isSimulator) {
                videoPlayerControl = VideoPlayerControl.getInstance();
                videoPlayerControl.setLoop(true);   //循环播放
                videoPlayerControl.setMute(true);
                videoPlayerControl.setRenderMode(0); //  填充模式
                videoPlayerControl.setVodListener(this);
                TXPlayerAuthBuilder authBuilder = new TXPlayerAuthBuilder();
                authBuilder.setAppId(0);
                authBuilder.setFileId("5285890796696047570");
                // Starts playback from the file identified by the auth builder into videoView.
                // onPlayEvent then hides the placeholder image once playback begins.
                videoPlayerControl.startVideoPlay(videoPlayerControl, authBuilder, videoView, true);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the four views given this fragment as their click listener in initData reach this
        // switch.
        switch (view.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.wechat_btn:
                wechatAuth();
                break;
            case R.id.login_agreement_tv:
                // Set before the config request, so an identity failure during the agreement flow
                // does not log the user out. It is cleared once the config response arrives.
                isAgreement = true;
                arreement();
                break;
            case R.id.login_agreements_tv:
                WebViewActivity.gotoActivity(getActivity(), ConstantsURL.SPECIAL_VERSION_URL, "隐私政策");
                break;
        }
    }

    private void arreement() {
        getConfig();
    }

    /**
     * Proceeds only if checkInput accepts the number and code. The button stays disabled until
     * hideLoadingView re-enables it, which blocks repeated submits while a request is pending.
     */
    private void login() {
        if (mVerifybar.checkInput()) {
            setWechatClick(false);
            mLoginBtn.setEnabled(false);
            InputManager.closeInputMethod(mVerifybar.getRootView());
            mPresenter.verfication(mVerifybar.getNumber(), mVerifybar.getCode());
        }
    }

    /**
     * Tells the host activity that WeChat was chosen before asking the presenter to start binding.
     */
    private void wechatAuth() {
        setWechatClick(true);
        mPresenter.bindingWechat(true);
    }

    /**
     * Requires the host to be a VerficationActivity, because the cast happens whenever an activity
     * is attached.
     */
    private void setWechatClick(boolean selectedWx) {
        if (getActivity() != null)
            ((VerficationActivity) getActivity()).setWeachClick(selectedWx);
    }

    /**
     * Returns "" when the views are not bound, either before onCreateView or after onDestroyView
     * has nulled them.
     */
    public String getNumber() {
        if (mVerifybar == null) {
            return "";
        } else {
            return mVerifybar.getNumber();
        }
    }

    @Override
    public void setPresenter(VerficationContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // The isAdded guard stops a late presenter callback from touching the dialog after the
        // fragment has left its activity.
        if (isAdded()) {
            getLoadingDialog().show();
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void hideLoadingView() {
        if (isAdded()) {
            // Re-enables the login button that login() disabled.
            mLoginBtn.setEnabled(true);
            getLoadingDialog().hide();
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void alertMessage(String title, String detail, String tagYes, String tagNo) {
        // Tags the dialog with this class's name so that replies can be routed back.
        startMessageDialog(title, detail, tagYes, tagNo, VerficationFragment.class.getName());
    }

    public void setTopFlag(boolean flag) {
        if (getActivity() != null && getActivity() instanceof VerficationActivity)
            ((VerficationActivity) getActivity()).setTopFlag(flag);
    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void completeVerfication() {

    }

    @Override
    public void completeRegister(RespUserEntity respUserEntity) {

    }

    @Override
    public void completeVerficationCode() {

        // The countdown starts only after the presenter reports that the code was requested, and
        // only while the views are still bound.
        if (isAdded() && mVerifybar != null) {
            mVerifybar.startCountDown();
        }
    }

    /**
     * 跳转到绑定微信或绑定手机页面
     */
    @Override
    public void gotoBinding(boolean status, String phone) {
        if (isAdded()) {
            Logger.d(Logger.makeTag(VerficationFragment.class), "status=" + (status ? "微信" : ("手机phone:" + phone)));
            // When status is true, the WeChat binding screen opens. Otherwise the mobile binding
            // screen opens. Either way the host activity finishes, so back navigation does not
            // return to login.
            if (status) {
                BindingWechatActivity.gotoActivity(getActivity(), phone);
                getActivity().finish();
            } else {
                BindingMobileActivity.gotoActivity(getActivity(), phone);
                getActivity().finish();
            }
        }
    }

    @Override
    public void completeRecommend() {

    }

    @Override
    public void completeFindshop(RespFindShopEntity entity) {

    }

    @Override
    public void gotoRecommend() {

    }

    /**
     * Forwards SMS observer registration to the verify bar. It does nothing when the views are
     * unbound.
     */
    public void registerSMSContent() {
        if (mVerifybar == null) {
            return;
        }
        mVerifybar.registerSMSContent();
    }

    public void unregisterSMSContent() {
        if (mVerifybar == null) {
            return;
        }
        mVerifybar.unRegisterSMSContent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the simulator check in initData, because the player was started only when that
        // check passed.
        if (!Constants.isSimulator) {
            if (null != videoPlayerControl) {
                videoPlayerControl.stopVideoPlay(videoView);
            }
        }
        detach();
        if (mVerifybar != null) {
            mVerifybar.destroy();
        }
        // After unbind, every bound field is null, which the null checks in getNumber and the SMS
        // methods rely on.
        bind.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mVerifybar != null) {
            InputManager.closeInputMethod(mVerifybar.getNumberEdit());
        }
    }

    /**
     * Created and subscribed during field initialization, so it listens from construction onward.
     * It reacts only to Constants.AUTH_CHECK. The failure is ignored while the agreement is
     * loading or a WebViewActivity is in front. Otherwise the user is logged out and all
     * activities except MainActivity are finished. If any of that throws, VerficationActivity is
     * relaunched from the application context.
     */
    private EventHub.Subscriber<IdentityMsg> mIdentityMsg = new EventHub.Subscriber<IdentityMsg>() {
        @Override
        public void onPublish(IdentityMsg identityMsg) {
            if (identityMsg.code == Constants.AUTH_CHECK) {
                //身份校验失败
                try {
                    if (isAgreement) {
                        //如果当前页面是登录页面，点击了协议，直接返回，不退出程序
                        return;
                    } else if(LocalActivityManager.currentActivity() instanceof WebViewActivity){
                        return;
                    }else {
                        ToastUtils.showToast("身份失效，请重新登录");
                        LocalActivityManager.finishAllActivity();
                        LoginEngine.logout(getActivity());
                        LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                    }
                } catch (Exception e) {
                    VerficationActivity.gotoTaskActivity(AppContext.getApp());
                }
            }
        }
    }.subsribe();

    @Override
    public Context contextView() {
        return getContext();
    }

    /**
     * Fetches the user agreement URL. The loading dialog shows until the response arrives. A
     * successful response with Constants.COMPLETE opens the URL in a web view, and any other
     * result shows the response message. Every branch clears isAgreement.
     */
    public void getConfig() {
        showLoadingView();
        ReqConfigEntity requestEntity = new ReqConfigEntity(0);
        RequestHandler.configMisparamter(requestEntity, new HttpTaskListener<RespConfigEntity>(RespConfigEntity.class) {
            @Override
            public void onResponse(RespConfigEntity object, ResponseStatus status) {
                hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (object.code == Constants.COMPLETE) {
                        WebViewActivity.gotoActivity(getActivity(), object.data.url, "友市用户协议");
                        //返回之后不再退出登录页面
                        isAgreement = false;
                    } else {
                        isAgreement = false;
                        ToastUtils.showToast(object.msg);
                    }
                } else {
                    isAgreement = false;
                    ToastUtils.showToast(object.msg);
                }
            }
        }, null);
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // Only the play-begin event is handled. It hides the placeholder image and gives up audio
        // focus, so the muted video does not hold focus away from other audio.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN ) {
            try {
                if (ivReplace != null) {
                    ivReplace.setVisibility(View.GONE);
                }
                AudioManager amr = (AudioManager) AppContext.getApp().getSystemService(Context.AUDIO_SERVICE);
                amr.abandonAudioFocus(null);
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }
}
