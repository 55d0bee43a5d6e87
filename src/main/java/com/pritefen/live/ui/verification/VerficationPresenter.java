/*
 * Drives the phone verification, WeChat authorization and account-binding screens by turning view
 * actions into server requests and server result codes into view callbacks or screen changes. Each
 * action shows the loading view, sends a request through RequestHandler with an HttpTaskListener,
 * and on response hides loading and branches on the status and the result code. State carries over
 * between steps: the verified mobile, the WeChat code and a user entity built from the WeChat
 * profile are kept in fields and read by later calls. Verification and WeChat authorization
 * results both go through handle(), which opens the mobile or shop binding screen, restarts WeChat
 * login, shows an alert or finishes login. Busy flags drop repeat calls while a request is
 * pending, and detach() releases the view's listeners, countdown and requests.
 */
package com.pritefen.live.ui.verification;

import android.app.Activity;
import android.text.TextUtils;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.RecommendInfoEntity;
import com.pritefen.live.protocol.entity.UserEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqBindingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqBindingWechatEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEditmobileEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqFindShopInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGetVerificationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRecommendEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRegisterEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVerificationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWechatUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespActivesalerEntity;
import com.pritefen.live.protocol.entity.resp.RespBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespBindingWechatEntity;
import com.pritefen.live.protocol.entity.resp.RespCommonVerificationEntity;
import com.pritefen.live.protocol.entity.resp.RespFindShopEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendEntity;
import com.pritefen.live.protocol.entity.resp.RespUserEntity;
import com.pritefen.live.protocol.entity.resp.RespUserInfoWechatEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.binding.BindingMobileActivity;
import com.pritefen.live.ui.binding.BindingMobileFragment;
import com.pritefen.live.ui.binding.BindingRecommendActivity;
import com.pritefen.live.ui.binding.BindingWechatFragment;
import com.pritefen.live.ui.mypage.MyPageEditMobileFragment;
import com.pritefen.live.ui.order.BuyVIPActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.RsaUtils;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.HashMap;

public class VerficationPresenter implements VerficationContract.Presenter {

    /**
     * Mobile from the last answered code request or successful verification; wechatLogin sends it
     * and getWechatUserInfo copies it into the user entity.
     */
    private String mMobile = "";
    /**
     * Fallback mobile that handle() writes into a result with no mobile, and that wechatAuth sends
     * when it is not a plain login.
     */
    private String temp_mobile;
    private String mWxToken = "";
    private boolean mClickWechat = false;
    /**
     * Shared by both code-request methods, so a pending login code request also blocks a
     * bind/update code request and the reverse; it is cleared only in the response callback.
     */
    private boolean mVerficationCodeLoading = false;
    private boolean mVerficationLoading = false;
    /**
     * Set by bindingWechat and cleared only by completeBingStartWechat, so further WeChat launches
     * are ignored until that method runs.
     */
    private boolean mStartWechatOptioning = false;
    private boolean mRecommendOptioning = false;
    private boolean mApplyOptioning = false;
    /**
     * Built from the WeChat profile in getWechatUserInfo, or created empty on demand, then given
     * role fields from binding responses and stored through LoginEngine; it stays null until one
     * of those paths runs.
     */
    private UserEntity mUserEntity;
    private VerficationContract.View mVerficationView;
    /**
     * Guard for gotoWeiXinBingding, reset when the completeBinding response arrives.
     */
    private boolean mWeXinLogin = false;

    /**
     * WeChat code stored after a successful wechatAuth, then sent with verification and handed to
     * the binding screens that handle() opens.
     */
    private String temp_wxCode;

    /**
     * Registers itself on the view at once, so the view can call back into this presenter as soon
     * as it is built.
     */
    public VerficationPresenter(VerficationContract.View view) {
        this.mVerficationView = view;
        this.mVerficationView.setPresenter(this);
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }

    public void setClickWechat(boolean flag) {
        this.mClickWechat = flag;
    }

    public void tempSaveMobile(String mobile) {
        temp_mobile = mobile;
    }

    public void tempSaveWxCode(String wxCode) {
        temp_wxCode = wxCode;
    }

    public String gettempSaveMobile() {
        return temp_mobile;
    }

    public String gettempSaveWxCode() {
        return temp_wxCode;
    }

    /**
     * Requests a login SMS code, sending both the RSA-encrypted and the plain mobile; mMobile is
     * updated on every response, even a failed one.
     */
    @Override
    public void getVerficationCode(final String mobile) {
        if (mVerficationCodeLoading) {
            return;
        }
        mVerficationCodeLoading = true;
        mVerficationView.showLoadingView();

        RequestHandler.getLoginVerification(new ReqGetVerificationEntity(RsaUtils.getEncryptPhoneString(mobile),mobile), new HttpTaskListener<RespCommonVerificationEntity>(RespCommonVerificationEntity.class) {
            @Override
            public void onResponse(RespCommonVerificationEntity data, ResponseStatus status) {
                // The guard is cleared before branching, so both success and failure allow a
                // retry.
                mVerficationCodeLoading = false;
                mMobile = mobile;
                mVerficationView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (data.code == Constants.COMPLETE) {
                        // A success toast is shown only here, not for the bind/update code
                        // request.
                        ToastUtils.showToast("验证码已发送");
                        mVerficationView.completeVerficationCode();
                    } else {
                        mVerficationView.showMessage(data.msg);
                    }

                } else {
                    mVerficationView.showMessage(data.msg);
                }
            }
        }, mVerficationView);
    }

    /**
     * Same flow as getVerficationCode against the bind/update endpoint, but it also records
     * temp_mobile so later handle() branches can fill in a missing mobile.
     */
    @Override
    public void getBindOrUpdatePhoneNumberVerificationCode(final String mobile) {
        if (mVerficationCodeLoading) {
            return;
        }
        mVerficationCodeLoading = true;
        mVerficationView.showLoadingView();
        RequestHandler.getBindOrUpdatePhoneNumberVerification(new ReqGetVerificationEntity(RsaUtils.getEncryptPhoneString(mobile),mobile), new HttpTaskListener<RespCommonVerificationEntity>(RespCommonVerificationEntity.class) {
            @Override
            public void onResponse(RespCommonVerificationEntity data, ResponseStatus status) {
                mVerficationCodeLoading = false;
                VerficationPresenter.this.temp_mobile = mobile;
                VerficationPresenter.this.mMobile = mobile;
                mVerficationView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (data.code == Constants.COMPLETE) {
                        mVerficationView.completeVerficationCode();
                    } else {
                        mVerficationView.showMessage(data.msg);
                    }
                } else {
                    mVerficationView.showMessage(data.msg);
                }
            }
        }, mVerficationView);
    }

    /**
     * Submits the SMS code; a success is routed through handle(), which decides the next screen
     * from the result code.
     */
    @Override
    public void verfication(final String mobile, String code) {
        if (mVerficationLoading) {
            return;
        }
        mVerficationLoading = true;
        mVerficationView.showLoadingView();

        ReqVerificationEntity reqVerificationEntity = null;
        // A VerficationFragment view is a plain phone login and sends an empty WeChat code; any
        // other view sends the code saved by wechatAuth.
        if (mVerficationView instanceof VerficationFragment) {
            reqVerificationEntity = new ReqVerificationEntity(RsaUtils.getEncryptPhoneString(mobile), code, "",mobile);
        } else {
            reqVerificationEntity = new ReqVerificationEntity(RsaUtils.getEncryptPhoneString(mobile), code, gettempSaveWxCode(),mobile);
        }

        RequestHandler.verification(reqVerificationEntity, new HttpTaskListener<RespUserEntity>(RespUserEntity.class) {
            @Override
            public void onResponse(final RespUserEntity data, ResponseStatus status) {
                mVerficationLoading = false;
                mVerficationView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    // Both mobile fields are set before handle() runs, because its binding
                    // branches fall back to temp_mobile when the result has no mobile.
                    VerficationPresenter.this.mMobile = mobile;
                    VerficationPresenter.this.tempSaveMobile(mMobile);
                    handle(data.code, data.msg, data.data);
                } else {
                    // When the server gives no message, a localized failure string is shown
                    // instead.
                    if (data != null && !TextUtils.isEmpty(data.msg)) {
                        mVerficationView.showMessage(data.msg);
                    } else {
                        mVerficationView.showMessage(YHDXUtils.getResString(R.string.verifytelephone_login_fail));
                    }
                }
            }
        }, mVerficationView);
    }

    @Override
    public void start() {
    }

    /**
     * Must be called once a WeChat authorization attempt ends, or every later bindingWechat call
     * returns at once.
     */
    public void completeBingStartWechat() {
        mStartWechatOptioning = false;
    }

    /**
     * Starts WeChat authorization through WechatUtils.login after the guard; nothing here hides
     * the loading view.
     */
    @Override
    public void bindingWechat(boolean login) {
        if (mStartWechatOptioning) {
            return;
        }
        mStartWechatOptioning = true;
        mVerficationView.showLoadingView();
        WechatUtils.login();
    }

    /**
     * Sends a WeChat authorization code to the WeChat binding endpoint; a plain login sends an
     * empty mobile, otherwise the saved temp mobile.
     */
    public void wechatAuth(final String code, boolean login) {
        mVerficationView.showLoadingView();
        String mobile = login ? "" : gettempSaveMobile();
        RequestHandler.bindingWechat(new ReqBindingWechatEntity(mobile, code), new HttpTaskListener<RespBindingWechatEntity>(RespBindingWechatEntity.class) {
            @Override
            public void onResponse(RespBindingWechatEntity data, ResponseStatus status) {
                Logger.e("wechat", "getWechatServer= isSucceed=" + data.code);
                mVerficationView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    // The code is saved before handle() so the binding screens opened there
                    // receive it.
                    VerficationPresenter.this.tempSaveWxCode(code);
                    handle(data.code, data.msg, data.data);
                } else {
                    mVerficationView.showMessage(status.msg);
                    mVerficationView.hideLoadingView();
                }
            }
        }, mVerficationView);
    }

    /**
     * Loads the WeChat profile for the token and openId; only a successful status with a non-empty
     * openid counts, and anything else shows an error toast.
     */
    @Override
    public void getWechatUserInfo(String access_token, String openId) {
        mVerficationView.showLoadingView();
        RequestHandler.loadWechatUserInfo(new ReqWechatUserInfoEntity(access_token, openId), new HttpTaskListener<RespUserInfoWechatEntity>(RespUserInfoWechatEntity.class) {
            @Override
            public void onResponse(RespUserInfoWechatEntity data, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && data != null && !TextUtils.isEmpty(data.openid)) {
                    mVerficationView.hideLoadingView();
                    Logger.e("wechat", "headimgurl" + data.headimgurl + ",nickname=" + data.nickname);
                    // A fresh user entity replaces any earlier one, using the openid as token
                    // along with the profile's avatar, nickname, gender, refresh token and role.
                    mUserEntity = new UserEntity();
                    mUserEntity.avatar = data.headimgurl;
                    mUserEntity.nickname = data.nickname;
                    mUserEntity.token = data.openid;
                    mUserEntity.gender = data.sex;
                    mUserEntity.refreshToken = data.refreshToken;
                    mUserEntity.salerAndSeller = data.salerAndSeller;
                    // The mobile is attached only when the current screen is not
                    // VerficationActivity, so a login started from that screen keeps no phone
                    // number here.
                    if (!(LocalActivityManager.currentActivity() instanceof VerficationActivity)) {
                        mUserEntity.mobile = mMobile;
                    }
                    wechatLogin(data);
                } else {
                    ToastUtils.showToast(R.string.verifytelephone_error_hintweiha);
                    mVerficationView.hideLoadingView();
                }
            }
        }, mVerficationView);
    }

    /**
     * Forwards the profile to completeBinding, passing the unionid as the code; a null profile
     * does nothing.
     */
    @Override
    public void wechatLogin(final RespUserInfoWechatEntity data) {
        if (data != null) {
            String phone = mMobile;
            // A VerficationFragment view sends an empty phone, as in verfication().
            if (mVerficationView instanceof VerficationFragment) {
                phone = "";
            }
            Logger.e("wechat", "mMobile" + mMobile);
            completeBinding(phone, data.unionid, data.headimgurl, data.nickname, data.openid);
        }
    }


    /**
     * Binding entry that takes a phone and unionid directly; repeat calls are dropped until the
     * completeBinding response resets mWeXinLogin, and no profile fields are passed.
     */
    public void gotoWeiXinBingding(String phone, String unionid) {
        if (mWeXinLogin) {
            return;
        }
        mWeXinLogin = true;
        Logger.e("wechat", "mMobile" + mMobile);
        Logger.d("gotoWeiXinBingding", mVerficationView.toString());
        Logger.d("gotoWeiXinBingding", "phone=" + phone + ",code" + unionid);
        completeBinding(phone, unionid, "", "", "");
    }

    /**
     * Binds the phone and code on the WeChat binding endpoint; on success with a payload it copies
     * the role fields into mUserEntity and saves it as the logged-in user.
     */
    @Override
    public void completeBinding(String phone, String code, final String avatar, final String nickname, final String openId) {
        mVerficationView.showLoadingView();
        RequestHandler.bindingWechat(new ReqBindingWechatEntity(phone, code), new HttpTaskListener<RespBindingWechatEntity>(RespBindingWechatEntity.class) {
            @Override
            public void onResponse(final RespBindingWechatEntity data, ResponseStatus status) {
                mVerficationView.hideLoadingView();
                // Reset here so gotoWeiXinBingding accepts another call once any response has
                // arrived.
                mWeXinLogin = false;
                Logger.e("wechat", "code" + data.code);
                if (ResponseStatus.isSucceed(status)) {
                    if (data != null && data.data != null) {
                        // The entity is created when no WeChat profile was loaded first, so it
                        // then holds only the role fields.
                        if (mUserEntity == null) {
                            mUserEntity = new UserEntity();
                        }
                        mUserEntity.salerAndSeller = data.data.salerAndSeller;
                        mUserEntity.isInvited = data.data.isInvited;
                        mUserEntity.userType = data.data.userType;
                        LoginEngine.setUser(mUserEntity);
                    } else if (data != null && !TextUtils.isEmpty(data.msg)) {
                        mVerficationView.showMessage(data.msg);
                    } else {
                        ToastUtils.showToast(R.string.verifytelephone_error_fail);
                    }

                } else {
                    // Both failure paths prefer the server message and fall back to a generic
                    // failure toast.
                    if (data != null && !TextUtils.isEmpty(data.msg)) {
                        mVerficationView.showMessage(data.msg);
                    } else {
                        ToastUtils.showToast(R.string.verifytelephone_error_fail);
                    }
                }

            }
        }, mVerficationView);
    }

    /**
     * Maps a result code from verification or WeChat authorization to the next step. For example,
     * BINDING_MOBILE with a null payload builds an empty Login, sets its mobile to temp_mobile and
     * opens BindingMobileActivity with the saved WeChat code. The hide flag is true when the flow
     * has moved on, and in that case the WeChat listener of the calling fragment is switched off.
     */
    private void handle(final int code, String msg, RespUserEntity.Login data) {

        boolean hide;
        // Relaunches WeChat authorization, which is still subject to the mStartWechatOptioning
        // guard.
        if (code == Constants.BINDING_WECHAT) {
            bindingWechat(false);
            hide = true;
        } else if (code == Constants.BINDING_MOBILE) {
            // The same fill-in of a missing payload and mobile is repeated for BINDING_SHOP and
            // COMPLETE so the next screen always gets a Login with a mobile.
            if (data == null) {
                data = new RespUserEntity.Login();
            }
            if (TextUtils.isEmpty(data.mobile)) {
                data.mobile = gettempSaveMobile();
            }
            // Prefers the view's own context and falls back to the app's current activity when the
            // view has none.
            if (mVerficationView.contextView() != null) {
                BindingMobileActivity.gotoActivity((Activity) mVerficationView.contextView(), data, gettempSaveWxCode());
            } else {
                BindingMobileActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), data, gettempSaveWxCode());
            }
            hide = true;
        } else if (code == Constants.BINDING_EXIST || code == Constants.BINDING_EXIST_MOBILE) {
            LoginEngine.setUserEntity(mUserEntity);
            mVerficationView.alertMessage(YHDXUtils.getResString(R.string.common_dialog_fial), msg, YHDXUtils.getResString(R.string.common_dialog_ok), "");
            hide = false;
        } else if (code == Constants.BINDING_SHOP) {
            if (data == null) {
                data = new RespUserEntity.Login();
            }
            if (TextUtils.isEmpty(data.mobile)) {
                data.mobile = gettempSaveMobile();
            }
            BindingRecommendActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), data, gettempSaveWxCode());
            hide = true;
        } else if (code == Constants.COMPLETE) {
            if (data == null) {
                data = new RespUserEntity.Login();
            }
            if (TextUtils.isEmpty(data.mobile)) {
                data.mobile = gettempSaveMobile();
            }
            if (BusinessUtils.isUserFans(data.userType)) {
                BindingRecommendActivity.gotoActivity((Activity) mVerficationView.contextView(), data, gettempSaveWxCode());
            } else {
                aucthSucceed(data);
            }
            hide = true;
        } else {
            mVerficationView.showMessage(msg);
            hide = false;
        }
        // Only VerficationFragment and BindingWechatFragment have a listener flag to clear; other
        // views are left as they are.
        if (hide && mVerficationView != null) {
            if (mVerficationView instanceof VerficationFragment) {
                Logger.e("wechat", "关闭登录微信监听");
                ((VerficationFragment) mVerficationView).setTopFlag(false);
            } else if (mVerficationView instanceof BindingWechatFragment) {
                Logger.e("wechat", "关闭微信绑定监听");
                ((BindingWechatFragment) mVerficationView).setTopFlag(false);
            }
        }
    }


    /**
     * Order matters: the login result is stored and login config applied before the view is told
     * it is done, then the login event is tracked.
     */
    private void aucthSucceed(final RespUserEntity.Login data) {
        LoginEngine.aucthSucceed(data);
        LoginEngine.loginConfg();
        mVerficationView.completeVerfication();
        statisticEvent();
    }

    /**
     * 登录统计
     */
    private void statisticEvent() {
        // An analytics failure is caught and printed so it cannot break a login that has already
        // completed.
        try {
            YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "login_event", new HashMap<>());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    /**
     * Binds or changes the mobile; the response is handled separately for MyPageEditMobileFragment
     * and BindingMobileFragment, and for any other view type a successful response has no effect
     * on the UI.
     */
    @Override
    public void bindingMobile(final String mobile, String code) {
        mVerficationView.showLoadingView();
        RequestHandler.bindingMobile(new ReqBindingEntity(RsaUtils.getEncryptPhoneString(mobile), code), new HttpTaskListener<RespBindingEntity>(RespBindingEntity.class) {
            @Override
            public void onResponse(final RespBindingEntity data, ResponseStatus status) {
                mVerficationView.hideLoadingView();

                if (ResponseStatus.isSucceed(status)) {

                    // The edit-mobile screen completes on COMPLETE and shows an alert when the
                    // number is already bound.
                    if (mVerficationView instanceof MyPageEditMobileFragment) {
                        if (data != null && data.code == Constants.COMPLETE) {
                            mVerficationView.completeVerfication();
                        } else if (data != null && (data.code == Constants.BINDING_EXIST || data.code == Constants.BINDING_EXIST_MOBILE)) {
                            LoginEngine.setUserEntity(mUserEntity);
                            mVerficationView.alertMessage(YHDXUtils.getResString(R.string.common_dialog_fial), data.msg, YHDXUtils.getResString(R.string.common_dialog_ok), "");
                        } else {
                            mVerficationView.showMessage(data.msg);
                        }
                    }
                    if (mVerficationView instanceof BindingMobileFragment) {
                        if (data != null && data.code == Constants.COMPLETE) {
                            // On COMPLETE the role fields go into mUserEntity, which is saved
                            // before checking whether the user is already logged in.
                            if (mUserEntity == null) {
                                mUserEntity = new UserEntity();
                            }
                            mUserEntity.salerAndSeller = data.data.salerAndSeller;
                            mUserEntity.userType = data.data.userType;
                            mUserEntity.isInvited = data.data.isInvited;
                            LoginEngine.setUser(mUserEntity);
                            boolean _checkLoginWithin = ((BindingMobileFragment) mVerficationView).checkLoginWithin();
                            // For a logged-in user the new mobile is written into both the stored
                            // user and the stored user info and both are saved again, then the
                            // view completes.
                            if (_checkLoginWithin) {
                                if (!TextUtils.isEmpty(mobile)) {
                                    UserEntity user = LoginEngine.getUser();
                                    if (user != null) {
                                        user.mobile = mobile;
                                        LoginEngine.getUserInfo().mobile = mobile;
                                        LoginEngine.setUserInfo(LoginEngine.getUserInfo());
                                        LoginEngine.setUser(user);
                                    }
                                }
                                mVerficationView.completeVerfication();
                            } else {
                                // When not logged in, only the in-memory entity gets the mobile
                                // and the view is not completed here.
                                if (mUserEntity == null) {
                                    mUserEntity = LoginEngine.getUser();
                                }
                                if (mUserEntity != null) {
                                    Logger.d("handle_ver", "bindingMobile=" + mobile);
                                    mUserEntity.mobile = mobile;
                                }
                            }

                        }
                        else if (data != null && data.code == Constants.RECOMMEND_CODE) {
                            // RECOMMEND_CODE clears the header data and saves the entity; a user
                            // of type 2 goes to the main screen with the BIND_MOBILE tag, and any
                            // other type goes to VIP purchase.
                            HeaderUtils.clearData();
                            LoginEngine.setUserEntity(mUserEntity);
                            if (mUserEntity != null && mUserEntity.userType == 2) {
                                MainActivity.gotoActivity((Activity) mVerficationView.contextView(), "BIND_MOBILE", 0);
                            } else {
                                //vip支付
                                BuyVIPActivity.gotoActivity((Activity) mVerficationView.contextView(), true);
                            }

                        } else if (data != null && (data.code == Constants.BINDING_EXIST || data.code == Constants.BINDING_EXIST_MOBILE)) {
                            LoginEngine.setUserEntity(mUserEntity);
                            mVerficationView.alertMessage(YHDXUtils.getResString(R.string.common_dialog_fial), data.msg, YHDXUtils.getResString(R.string.common_dialog_ok), "");
                        } else {
                            mVerficationView.showMessage(data.msg);
                        }
                    }
                } else {
                    mVerficationView.showMessage(data.msg);
                }
            }
        }, mVerficationView);
    }


    /**
     * Submits a shop code, ignoring repeats while pending; a COMPLETE result with a payload passes
     * its recommendid to view.gotoBinding(true, ...).
     */
    @Override
    public void recommend(String shopCode) {
        if (mRecommendOptioning) {
            return;
        }
        mRecommendOptioning = true;
        mVerficationView.showLoadingView();
        RequestHandler.recommend(new ReqRecommendEntity(shopCode), new HttpTaskListener<RespRecommendEntity>(RespRecommendEntity.class) {
            @Override
            public void onResponse(RespRecommendEntity data, ResponseStatus status) {
                mRecommendOptioning = false;
                mVerficationView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (data.code == Constants.COMPLETE) {
                        // A COMPLETE result with no payload shows nothing.
                        if (data != null && data.data != null) {
                            mVerficationView.gotoBinding(true, data.data.recommendid);
                        }
                    } else {
                        mVerficationView.showMessage(data.msg);
                    }
                } else {
                    mVerficationView.showMessage(data.msg);
                }
            }
        }, mVerficationView);
    }

    /**
     * Submits the request built by entity.builder(); the guard flag drops repeat taps while it is
     * pending.
     */
    @Override
    public void apply(RecommendInfoEntity entity) {
        if (mApplyOptioning) {
            return;
        }
        mApplyOptioning = true;
        mVerficationView.showLoadingView();
        RequestHandler.activesaler(entity.builder(), new HttpTaskListener<RespActivesalerEntity>(RespActivesalerEntity.class) {
            @Override
            public void onResponse(RespActivesalerEntity data, ResponseStatus status) {
                mApplyOptioning = false;
                mVerficationView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (data.code == Constants.COMPLETE) {
                        mVerficationView.completeVerfication();
                    } else {
                        mVerficationView.showMessage(data.msg);
                    }
                } else {
                    mVerficationView.showMessage(data.msg);
                }
            }
        }, mVerficationView);
    }

    /**
     * Changes the mobile using the caller's opt value, the encrypted mobile and the code; there is
     * no busy guard, so every call sends a request.
     */
    @Override
    public void editmobile(int opt, String mobile, String verificationCode) {
        mVerficationView.showLoadingView();
        RequestHandler.editmobile(new ReqEditmobileEntity(opt, RsaUtils.getEncryptPhoneString(mobile), verificationCode), new HttpTaskListener<RespUserEntity>(RespUserEntity.class) {
            @Override
            public void onResponse(final RespUserEntity data, ResponseStatus status) {
                mVerficationView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (data.code == Constants.COMPLETE) {
                        mVerficationView.completeVerfication();
                    } else {
                        mVerficationView.showMessage(data.msg);
                    }
                } else {
                    mVerficationView.showMessage(data.msg);
                }
            }
        }, mVerficationView);
    }

    /**
     * Registers with the SMS code, plain mobile and leader id; on COMPLETE the whole response goes
     * to the view.
     */
    @Override
    public void register(String code, String mobile, String leaderId) {
        mVerficationView.showLoadingView();
        RequestHandler.register(new ReqRegisterEntity(code, mobile, leaderId), new HttpTaskListener<RespUserEntity>(RespUserEntity.class) {
            @Override
            public void onResponse(final RespUserEntity data, ResponseStatus status) {
                mVerficationView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (data.code == Constants.COMPLETE) {
                        mVerficationView.completeRegister(data);
                    } else {
                        mVerficationView.showMessage(data.msg);
                    }
                } else {
                    mVerficationView.showMessage(data.msg);
                }
            }
        }, mVerficationView);
    }


    /**
     * Looks up a shop by code and passes the whole response to the view on COMPLETE; there is no
     * busy guard.
     */
    @Override
    public void findShopInfo(String shopCode) {
        mVerficationView.showLoadingView();
        RequestHandler.findShopInfo(new ReqFindShopInfoEntity(shopCode), new HttpTaskListener<RespFindShopEntity>(RespFindShopEntity.class) {
            @Override
            public void onResponse(final RespFindShopEntity data, ResponseStatus status) {
                mVerficationView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (data.code == Constants.COMPLETE) {
                        mVerficationView.completeFindshop(data);
                    } else {
                        mVerficationView.showMessage(data.msg);
                    }
                } else {
                    mVerficationView.showMessage(data.msg);
                }
            }
        }, mVerficationView);
    }

    /**
     * Call when the view goes away: it unregisters the view from EventHub, drops the countdown's
     * button before cancelling its timer, and cancels requests tagged with the view's context.
     */
    @Override
    public void detach() {
        EventHub.deactivate(mVerficationView);
        CountDownHelp.setButton(null);
        CountDownHelp.cancelCounttimer();
        RequestHandler.cancalTag(mVerficationView.contextView());
    }

}
