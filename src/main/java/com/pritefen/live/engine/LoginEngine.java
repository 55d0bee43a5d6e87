/*
 * Keeps the signed-in user's state in SharedPreferences plus two static caches, the user entity
 * and the my-page entity, and gates actions on it. A login response flows through aucthSucceed
 * into setUserEntity, which fills the cache and writes the token, user JSON and flags; afterwards
 * the validity flag is set to "1". isValidUser and the check methods read that flag to decide
 * whether navigation may proceed. Getters lazily rebuild the caches from stored JSON when they are
 * null. logout nulls both caches, blanks the stored values, then restarts the main screen on its
 * home tab.
 */
package com.pritefen.live.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.analysys.AnalysysAgent;
import com.pritefen.live.AppContext;
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.common.event.msg.LoginStatusUpdate;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.enviroment.AppEnv;
import com.pritefen.live.enviroment.SignalSlot;
import com.pritefen.live.protocol.entity.MyPageEntity;
import com.pritefen.live.protocol.entity.UserEntity;
import com.pritefen.live.protocol.entity.resp.RespAuthWechatEntity;
import com.pritefen.live.protocol.entity.resp.RespUserEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.verification.VerficationActivity;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.HeaderUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoginEngine {


    private static String TAG = LoginEngine.class.getName();

    /**
     * Loads the stored user into the shared static field, either from saved JSON or as a
     * placeholder when nothing is stored.
     */
    public void init() {
        mUserEntity = getUser();
    }

    /**
     * 是否登录
     */
    public static boolean isValidUser() {
        // 登录保存值为"1"
        String sp = SharedPreferencesUtils.getParam("isvalid", "").toString();
        // setUserEntity writes "0" and logout writes an empty string, so only the later
        // setValid("1") in aucthSucceed makes this return true.
        if (TextUtils.equals(sp, "1")) {
            return true;
        }
        return false;
    }

    public static void setUserName(String name) {
        SharedPreferencesUtils.setParam("userName", name);
    }

    public static String getUserName() {
        return SharedPreferencesUtils.getParam("userName", "").toString();
    }

    public static void setValid(String valid) {
        SharedPreferencesUtils.setParam("isvalid", valid);
    }

    public static String getValid() {
        return SharedPreferencesUtils.getParam("isvalid", "").toString();
    }

    public static void setAuth(String name) {
        SharedPreferencesUtils.setParam("Authorization", name);
    }

    public static String getAuth() {
        return SharedPreferencesUtils.getParam("Authorization", "").toString();
    }

    /**
     * Shared in-memory copy of the user; null means not loaded yet, and getUser fills it on first
     * access. Several setters dereference it directly, so it must be set before they run.
     */
    public static UserEntity mUserEntity;

    /**
     * 登录状态更新
     */
    public static void setUserEntity(UserEntity entity) {
        if (entity == null) {
            return;
        }
        // The cache is replaced before the writes below because the pay, vip and mobile setters
        // read and persist mUserEntity, not the argument.
        mUserEntity = entity;
        try {
            Logger.d(TAG, "setUserEntity");
            setAuth(entity.token);
            // Marks the user as stored but not yet confirmed; isValidUser keeps reporting false
            // until "1" is written.
            setValid("0");

            setUserName(entity.username);
            setUser(GsonUtils.toJson(mUserEntity));

            // Must run before setSuperVipStatus and setMobile. It is the only one of the three
            // that calls getUserInfo, which loads or creates the myPageEntity that the other two
            // dereference directly.
            setPayStatusAfterLogin(entity.payEncryptSet);
            setSuperVipStatus(entity.svip);
            setSalerAndSeller(entity.salerAndSeller);
            setMobile(entity.mobile);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    public static void setUserEntity(RespUserEntity.Login login) {
        if (login == null) {
            return;
        }
        // Built outside the try block, so a userId that Integer.valueOf cannot parse throws
        // NumberFormatException to the caller, leaving the cache and storage unchanged.
        mUserEntity = builderUserEntity(login);
        try {
            Logger.d(TAG, "setUserEntity");
            setAuth(login.token);
            setValid("0");
            setUser(GsonUtils.toJson(mUserEntity));
            setSalerAndSeller(login.salerAndSeller);
            setMobile(login.mobile);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Returns "0" when nothing is cached, otherwise the numeric id as text; for example, userid 42
     * gives "42". Unlike getUser, it does not load from storage.
     */
    public String getUserId() {
        if (mUserEntity == null) {
            return "0";
        }
        return mUserEntity.userid + "";
    }

    /**
     * Copies only the mobile, user type, both tokens and the id; fields such as username, svip and
     * payEncryptSet keep their defaults.
     */
    private static UserEntity builderUserEntity(RespUserEntity.Login login) {
        UserEntity entity = new UserEntity();
        entity.mobile = login.mobile;
        entity.userType = login.userType;
        entity.refreshToken = login.refreshToken;
        entity.token = login.token;
        entity.userid = Integer.valueOf(login.userId);
        return entity;
    }

    /**
     * Once mUserEntity is set, getUser returns that same object, so the third assignment writes to
     * it again. Nothing here persists the change to storage.
     */
    public static void setMobile(String phone) {
        mUserEntity.mobile = phone;
        myPageEntity.mobile = phone;
        UserEntity user = getUser();
        user.mobile = phone;
    }


    /**
     * In-memory copy of the my-page data, persisted under "mypage"; it stays null until
     * getUserInfo or setUserInfo fills it.
     */
    public static MyPageEntity myPageEntity;


    /**
     * 缓存用户数据
     */
    public static void setUser(UserEntity entity) {
        SharedPreferencesUtils.setParam("user", GsonUtils.toJson(entity));
    }

    /**
     * Stores already-serialized JSON as is; logout passes an empty string, which getUser treats as
     * no stored user.
     */
    public static void setUser(String user) {
        SharedPreferencesUtils.setParam("user", user);
    }

    public static void setRefreshToken(String refreshToken) {
        SharedPreferencesUtils.setParam("refreshToken", refreshToken);
    }

    public static String getRefreshToken() {
        return SharedPreferencesUtils.getParam("refreshToken", "");
    }


    public static void setSalerAndSeller(int salerAndSeller) {
        SharedPreferencesUtils.setParam("salerAndSeller", salerAndSeller);
    }

    public static int getSalerAndSeller() {
        // Returns -1 when no value has been stored.
        return SharedPreferencesUtils.getParam("salerAndSeller", -1);
    }

    /**
     * Accepts user types 0 through 3 inclusive, so a value of 4, for example, fails. It reads
     * through getUser, so it lazily loads the user first.
     */
    public static boolean checkIdentity() {
        int userType = getUser().userType;
        return userType == 0 || userType == 1 || userType == 2 || userType == 3;
    }

    public static boolean checkPhone() {
        return !TextUtils.isEmpty(getUser().mobile);
    }


    /**
     * With nothing stored, the placeholder has userid 0 and empty names, so getUserId then yields
     * "0".
     */
    public static UserEntity getUser() {
        if (mUserEntity == null) {
            String userEntity = SharedPreferencesUtils.getParam("user", "");
            if (!TextUtils.isEmpty(userEntity)) {
                mUserEntity = GsonUtils.fromJson(UserEntity.class, userEntity);
            } else {
                mUserEntity = new UserEntity();
                mUserEntity.userid = 0;
                mUserEntity.nickname = "";
                mUserEntity.username = "";
            }
        }
        return mUserEntity;
    }

    /**
     * 更新用户信息 main 首页
     */
    public static void setUserInfo(MyPageEntity entity) {
        myPageEntity = entity;
        SharedPreferencesUtils.setParam("mypage", GsonUtils.toJson(entity));
    }

    /**
     * 设置微信登录授权信息
     */
    public static void setAuthWechatEntity(RespAuthWechatEntity entity) {
        Logger.e("wechat", "setAuthWechatEntity");
        SharedPreferencesUtils.setParam("AuthWechatEntity", GsonUtils.toJson(entity));
        // checkLastWechatTokenTime compares against the timestamp written here, so each save
        // restarts the two-minute window.
        setLastWechatTokenTime();
    }

    public static RespAuthWechatEntity getAuthWechatEntity() {
        String param = SharedPreferencesUtils.getParam("AuthWechatEntity", "");
        Logger.e("wechat", "getAuthWechatEntity");
        if (!TextUtils.isEmpty(param)) {
            try {
                // A parse failure is logged and treated like an absent value, returning null.
                return GsonUtils.fromJson(RespAuthWechatEntity.class, param);
            } catch (Exception e) {
                Logger.exception(e);
                return null;
            }
        }
        return null;
    }

    /**
     * 记录最后一次 获取微信token的时间
     */
    public static void setLastWechatTokenTime() {
        SharedPreferencesUtils.setParam("lastWechatTokenTime", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * 检测token 是否过期（2分钟内有效）
     */
    public static RespAuthWechatEntity checkLastWechatTokenTime() {
        String time = SharedPreferencesUtils.getParam("lastWechatTokenTime", "");
        if (!TextUtils.isEmpty(time)) {
            long savedAt = Long.parseLong(time);
            // The window is 1*1000*60*2 = 120000 ms. For example, a time saved at 1,000,000 ms is
            // still accepted at 1,119,999 ms, and null is returned from 1,120,000 on.
            if (System.currentTimeMillis() < savedAt + (1 * 1000 * 60 * 2)) {
                Logger.e("wechat", "token没有过期");
                return getAuthWechatEntity();
            } else {
                Logger.e("wechat", "token过期");
            }
        }
        return null;
    }

    /**
     * 获取用户信息 main 首页
     */
    public static MyPageEntity getUserInfo() {
        // Loaded lazily like getUser; with nothing stored, a fresh empty MyPageEntity is cached.
        if (myPageEntity == null) {
            String mypage = SharedPreferencesUtils.getParam("mypage", "");
            if (!TextUtils.isEmpty(mypage)) {
                myPageEntity = GsonUtils.fromJson(MyPageEntity.class, mypage);
            } else {
                myPageEntity = new MyPageEntity();
            }
        }
        return myPageEntity;
    }


    /**
     * 退出登录清除所有数据
     */
    public static void logout(Activity activity) {

        // Both caches are nulled before storage is blanked, so later getUser and getUserInfo calls
        // rebuild from the now empty values and return placeholders.
        mUserEntity = null;
        myPageEntity = null;
        setAuth("");
        setValid("");
        setUser("");
        LocationEngine.getInstante().defaltCity();
        SharedPreferencesUtils.setParam("mypage", "");
        SharedPreferencesUtils.setParam("WithdrawHistoryTime", "");

        UserInfoEngine.getInstante().release();
        HeaderUtils.clearData();
        // All activities are finished before the main screen starts again, and the bottom-menu
        // message selects its home page.
        AppEnv.finishAllActivity();
        MainActivity.gotoActivity(AppContext.getApp(), 0, "");
        new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();

        GiftDiscountGoldEngine.getInstance().release();
    }

    /**
     * 检测是否已经登录
     */
    public static boolean checkLogin() {
        boolean valid = isValidUser();
        Logger.e(TAG, "checkLogin=,valid=" + valid + ",identitytrue,phonetrue");
        if (valid) {
            return true;
        }
        return false;
    }

    public static void setPayPassword() {
        mUserEntity.payEncryptSet = 1;
        myPageEntity.payEncryptSet = 1;
        setUserInfo(myPageEntity);
        setUser(mUserEntity);
    }

    public static void setPayStatusAfterLogin(int status) {
        mUserEntity.payEncryptSet = status;
        // Goes through getUserInfo so that myPageEntity is loaded before setUserInfo persists it.
        getUserInfo().payEncryptSet = status;
        setUserInfo(myPageEntity);
        setUser(mUserEntity);
    }

    public static void setSuperVipStatus(int status) {
        mUserEntity.svip = status;
        myPageEntity.svip = status;
        setUserInfo(myPageEntity);
        setUser(mUserEntity);
    }


    /**
     * 升级为优惠达人
     */
    public static void setInviteStatus() {
        // Sets the invited flag and user type to 1 on both caches and persists both; type 1 passes
        // checkIdentity.
        mUserEntity.isInvited = 1;
        myPageEntity.isInvited = 1;
        myPageEntity.userType = 1;
        mUserEntity.userType = 1;
        setUserInfo(myPageEntity);
        setUser(mUserEntity);
    }


    /**
     * 未登录或身份无效时跳转验证页，否则启动目标页面
     */
    public static boolean checkLoginStartActivity(Context context, Intent intent) {
        // If either check fails, the verification page opens instead of the target and the method
        // returns false.
        if (!isValidUser() || !checkIdentity()) {
            context.startActivity(new Intent(context, VerficationActivity.class));
            return false;
        } else {
            context.startActivity(intent);
            return true;
        }
    }

    /**
     * 已登录时启动目标页面，command 未使用
     */
    public static boolean checkLoginStartActivity(Context context, Intent intent, SignalSlot.Command command) {
        if (!isValidUser()) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }


    public static boolean isLogin() {
        if (checkLogin()) {
            return true;
        }
        // When not logged in, opens the verification screen from the application context, then
        // reports false.
        VerficationActivity.gotoTaskActivity(AppContext.getApp(), true);
        return false;
    }

    /**
     * Returns true only for a logged-in user whose UserInfoEngine page data is present and has a
     * non-empty cityId; each earlier miss returns false.
     */
    public static boolean isDefaultCity() {
        if (!isValidUser()) {
            return false;
        }
        if (UserInfoEngine.getInstante().isEmpty()) {
            return false;
        }
        MyPageEntity myPageEntity = UserInfoEngine.getInstante().getMyPageEntity();
        if (myPageEntity == null) {
            return false;
        }
        return !TextUtils.isEmpty(myPageEntity.cityId);
    }

    public static void aucthSucceed(RespUserEntity.Login login) {
        // Stores the current time, formatted as text, under the lowercase key "refreshtoken",
        // separate from the "refreshToken" value written below.
        SharedPreferencesUtils.setParam("refreshtoken", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        LocationEngine.getInstante().locationCoordinate();
        Logger.d("handle", "goto main");
        // setUserEntity writes the validity flag as "0", so setValid("1") must follow it for
        // isValidUser to return true.
        setUserEntity(login);
        setRefreshToken(login.refreshToken);
        setValid("1");

        JPushInterface.resumePush(AppContext.getApp());
        setAuth(login.token);
        // Besides the stored copy, the token is also handed to HeaderUtils.
        HeaderUtils.setToken(login.token);
        if (login != null && !TextUtils.isEmpty(login.userId)) {
            AnalysysAgent.alias(AppContext.getApp(), "" + login.userId);
        }
    }

    /**
     * Runs only when isValidUser is true; the LoginStatusUpdate(true) it publishes makes
     * LoginGotoEngine run any pending task.
     */
    public static void loginConfg() {
        if (LoginEngine.isValidUser()) {
            GiftDiscountGoldEngine.getInstance().request();
            BalancepayEngine.getInstante().checkBalancepay(true);
            UserInfoEngine.getInstante().request();
            ShoppingCarEngine.getInstante().getShoppingCarCount();
            new LoginStatusUpdate(true).publish();
        }
    }
}
