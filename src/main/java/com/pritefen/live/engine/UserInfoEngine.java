/*
 * Caches the signed-in user's profile page data in a shared singleton and copies it into
 * LoginEngine. request(boolean) fetches the profile from the server, and mLoading keeps it to one
 * fetch at a time. A successful response replaces myPageEntity and pushes its fields into the
 * LoginEngine user. getMyPageEntity falls back to a profile built from LoginEngine when nothing
 * has been fetched, and release clears the cache and the busy flag.
 */
package com.pritefen.live.engine;

import android.text.TextUtils;

import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.MyPageEntity;
import com.pritefen.live.protocol.entity.UserEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespUserInfoEntity;

/**
 * 获取用户信息
 */
public class UserInfoEngine {
    private volatile static UserInfoEngine mInstante = null;
    private final int MAX_TAG_RETRY = 2;
    private int mXaxTagCount = 0;
    private MyPageEntity myPageEntity;
    /**
     * 循环加载忙标志，防止连续多次执行加载操作
     */
    private volatile boolean mLoading = false;
    private boolean isLoadCity;

    public static UserInfoEngine getInstante() {
        if (mInstante == null) {
            synchronized (UserInfoEngine.class) {
                if (mInstante == null) {
                    mInstante = new UserInfoEngine();
                }
            }
        }
        return mInstante;
    }

    private UserInfoEngine() {

    }

    /**
     * 用户信息是否为空
     */
    public boolean isEmpty() {
        boolean isEmpty = true;
        try {
            // The profile counts as present only when both avatar and nickname are non-empty.
            if (myPageEntity != null && !TextUtils.isEmpty(myPageEntity.avatar) && !TextUtils.isEmpty(myPageEntity.nickname)) {
                isEmpty = false;
            }
        } catch (Exception e) {
        }
        return isEmpty;
    }
    /**
     * 用户信息和城市是否为空
     */
    public boolean isEmptys(){
        // Returns false once a profile is present. Otherwise it returns true unless there is a
        // valid logged-in user with a non-empty cityid.
        if(isEmpty()){
            if(LoginEngine.isValidUser()){
                UserEntity userEntity=LoginEngine.getUser();
                if(userEntity==null){
                    return true;
                }else{
                    return TextUtils.isEmpty(userEntity.cityid);
                }
            }else{
                return true;
            }
        }else{
            return false;
        }
    }

    /**
     * 用户已登录时请求用户信息
     */
    public void request() {
        if (LoginEngine.isValidUser()) {
            request(false);
        }
    }

    /**
     * 访问服务器获取用户信息
     */
    public synchronized void request(boolean isRequistCity) {
        // Returns at once while a fetch is running. mLoading is cleared in the response callback,
        // on success or failure, and also by release.
        if (mLoading) {
            return;
        }
        mLoading = true;
        ReqUserInfoEntity requestEntity = new ReqUserInfoEntity();

        HttpTaskListener<RespUserInfoEntity> listener = new HttpTaskListener<RespUserInfoEntity>(RespUserInfoEntity.class) {
            @Override
            public void onResponse(RespUserInfoEntity result, ResponseStatus status) {
                // Cleared first, so a failed response still allows another request.
                mLoading = false;
                if (ResponseStatus.isSucceed(status)) {
                    if (result != null && result.data != null) {
                        // Only a non-null data payload replaces the cache; on failure the previous
                        // profile stays.
                        myPageEntity = result.data;
                        if (myPageEntity != null) {
                            setMyPageEntity(myPageEntity);
                        }
                    }
                }
                isLoadCity=false;
            }
        };
        RequestHandler.salerInfo(requestEntity, listener, mInstante);
    }

    /**
     * Never returns null. An empty cache is filled from LoginEngine's user when that user has a
     * nickname, and otherwise with a blank MyPageEntity. Either way the object is kept, so later
     * calls return it until a fetch or release replaces it.
     */
    public MyPageEntity getMyPageEntity() {
        if (myPageEntity == null) {
            if (LoginEngine.getUser() != null && !TextUtils.isEmpty(LoginEngine.getUser().nickname)) {
                myPageEntity = new MyPageEntity();
                myPageEntity.avatar = LoginEngine.getUser().avatar;
                myPageEntity.nickname = LoginEngine.getUser().nickname;
                myPageEntity.recomcode = LoginEngine.getUser().recomcode;
                myPageEntity.salerAndSeller = LoginEngine.getUser().salerAndSeller;
            } else {
                myPageEntity = new MyPageEntity();
            }
        }
        return myPageEntity;
    }

    public void setMyPageEntity(MyPageEntity myPageEntity) {
        // Expects LoginEngine to hold a user, because that user's fields are written directly.
        UserEntity userEntity = LoginEngine.getUser();
        // userid arrives as a string: empty becomes 0, otherwise Integer.valueOf parses it, and a
        // non-numeric value throws NumberFormatException.
        userEntity.userid = TextUtils.isEmpty(myPageEntity.userid) ? 0 : Integer.valueOf(myPageEntity.userid);
        userEntity.nickname = myPageEntity.nickname;
        userEntity.avatar = myPageEntity.avatar;
        userEntity.recomcode = myPageEntity.recomcode;
        userEntity.cityid = myPageEntity.cityId;

        LoginEngine.setUserInfo(myPageEntity);
        LoginEngine.setPayStatusAfterLogin(myPageEntity.payEncryptSet);
        LoginEngine.setSuperVipStatus(myPageEntity.svip);
        LoginEngine.setUser(userEntity);
        LoginEngine.setSalerAndSeller(myPageEntity.salerAndSeller);
    }

    /**
     * 处理首页顶部切换城市后的信息，没有就使用默认城市
     */
    public void handlerCityInfo() {
        // Does nothing until a profile is cached. An empty cityId falls back to LocationEngine's
        // default city.
        if (myPageEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(myPageEntity.cityId)) {
            LocationEngine.getInstante().defaltCity();
        } else {
            LocationEngine.getInstante().setDefaltCity(myPageEntity.cityId);
        }
    }

    /**
     * Lets the next request start even if an earlier one is still pending.
     */
    public void release() {
        myPageEntity = null;
        mLoading = false;
    }

    public void requestCity() {
    }

}
