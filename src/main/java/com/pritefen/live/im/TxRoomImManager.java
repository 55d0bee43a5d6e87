/*
 * Keeps one IM session for the live room: it fetches the user's IM signature over HTTP, logs in,
 * joins the room's group and sends typed messages to it as JSON. initTxIm is the entry point. When
 * no signature is held, it marks the join as pending, and the response handler in getSignToken
 * continues it through loginAndJoin, which chains login, group join and the member-enter message.
 * The signature pair and the loading and pending flags are shared across threads under the
 * instance lock, and the listener field is volatile. Signature, login and join failures go to
 * onJoinFailed, and an SDK start failure goes to onImUnavailable. Events from IMMessageMgr and
 * from the user-status callbacks are passed on to the room screen's listener when one is set.
 */
package com.pritefen.live.im;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pritefen.live.AppContext;
import com.pritefen.live.common.event.msg.IMExceptionMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.im.bean.CommonImType;
import com.pritefen.live.im.bean.RespGenImSignEntity;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.UserEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.utils.GsonUtils;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMUserStatusListener;

import java.util.ArrayList;

/**
 * 直播间 IM 管理
 * Holds the IM signature (GET_IM_GENSIGNG), logs in and joins the room's group, and sends the
 * room's message types (CommonImType json): 1 进入, 4 评论, 11 置顶, 12 点赞, 90 重新拉流, 99 直播结束.
 * Received messages go to the listener set by the room screen. A failed login or join publishes
 * IMExceptionMsg(FAILED_LOGIN_EXCEPTION); when the IM SDK itself can't start, the listener gets
 * onDisconnected and sends fail through their Callback.
 */
public class TxRoomImManager implements IMMessageMgr.IMMessageListener, TIMUserStatusListener {

    private static final String TAG = TxRoomImManager.class.getSimpleName();

    /** 腾讯云 IM SDKAppID (not given in this code, like PLAYER_APP_ID) */
    private static final int SDK_APP_ID = 0;

    /**
     * These type codes are written into CommonImType.type and are also sent as the custom
     * message's string type; this manager builds only these four itself.
     */
    private static final int TYPE_MEMBER_ENTER = 1;
    private static final int TYPE_PRAISE = 12;
    private static final int TYPE_RECONNECT_STREAM = 90;
    private static final int TYPE_LIVE_END = 99;

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile TxRoomImManager mInstance;

    private final IMMessageMgr mIMMessageMgr;
    /**
     * Bound to the main looper, so work posted by onImUnavailable runs on the UI thread whatever
     * thread called initTxIm.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the room screen and may be null; every forwarder copies it to a local first, so a
     * concurrent change between the null check and the call cannot cause a NullPointerException.
     */
    private volatile IMMessageMgr.IMMessageListener mImMessageListener;

    /**
     * Signature pair from the server; isImValidToken needs both to be non-empty, and both are read
     * and written under this instance's lock.
     */
    private String mImUserId;
    private String mUserSig;
    /**
     * True while a signature request is in flight; the response clears it.
     */
    private boolean mTokenLoading;
    /** 等待签名后加入的群 */
    private boolean mJoinPending;
    /**
     * Group that every send goes to; initTxIm or setGroupId must set it before sendMultTypeMessage
     * is called.
     */
    private String mGroupId;
    /**
     * Cached member-enter message; initTxIm rebuilds it on each call, so it carries the user
     * logged in at that time.
     */
    private CommonImType mMemberEnter;

    /**
     * Passes itself to IMMessageMgr both in the constructor and as the message listener, so SDK
     * events reach the forwarding methods below.
     */
    private TxRoomImManager() {
        mIMMessageMgr = new IMMessageMgr(AppContext.getApp(), this);
        mIMMessageMgr.setIMMessageListener(this);
    }

    /**
     * Double-checked locking: the unlocked null check skips the lock once the instance exists, and
     * the second check stops two threads from each creating one.
     */
    public static TxRoomImManager getInstance() {
        if (mInstance == null) {
            synchronized (TxRoomImManager.class) {
                if (mInstance == null) {
                    mInstance = new TxRoomImManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取 IM 签名
     */
    public void getSignToken() {
        // Only this check-and-set is locked, and the HTTP call runs outside it. A second initTxIm
        // while a request is in flight returns here with mJoinPending still set, so the pending
        // response carries out that join.
        synchronized (this) {
            if (mTokenLoading)
                return;
            mTokenLoading = true;
        }
        RequestHandler.getImToken(new ReqNullEntity(), new HttpTaskListener<RespGenImSignEntity>(RespGenImSignEntity.class) {
            @Override
            public void onResponse(RespGenImSignEntity resp, ResponseStatus status) {
                boolean joinPending;
                synchronized (TxRoomImManager.this) {
                    mTokenLoading = false;
                    // The response is accepted only if the status, the code and both nested data
                    // levels are present and userid and userSig are non-empty; otherwise the old
                    // pair is kept and the failure is only logged.
                    if (ResponseStatus.isSucceed(status) && resp != null && resp.code == Constants.COMPLETE
                            && resp.data != null && resp.data.data != null
                            && !TextUtils.isEmpty(resp.data.data.userid) && !TextUtils.isEmpty(resp.data.data.userSig)) {
                        // A new signature (e.g. another user after login) needs a new login.
                        if (!TextUtils.equals(mImUserId, resp.data.data.userid)) {
                            mIMMessageMgr.onLoginLost();
                        }
                        mImUserId = resp.data.data.userid;
                        mUserSig = resp.data.data.userSig;
                    } else {
                        Logger.e(TAG, "getSignToken failed");
                    }
                    // The pending flag is read and cleared inside the lock, so only one response
                    // starts a join even if initTxIm runs again meanwhile.
                    joinPending = mJoinPending;
                    mJoinPending = false;
                }
                if (joinPending) {
                    // This checks the stored pair rather than this response, so a held signature
                    // still allows the join after a failed request; with none, the join fails with
                    // code -1.
                    if (isImValidToken()) {
                        // This uses mGroupId as it is now, so if initTxIm was called for another
                        // room while waiting, the latest group is joined.
                        loginAndJoin(mGroupId);
                    } else {
                        onJoinFailed(-1, "no IM signature");
                    }
                }
            }
        }, this);
    }

    public synchronized boolean isImValidToken() {
        return !TextUtils.isEmpty(mImUserId) && !TextUtils.isEmpty(mUserSig);
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public void setImMessageListener(IMMessageMgr.IMMessageListener listener) {
        mImMessageListener = listener;
    }

    /**
     * 本人进入直播间的消息（进入时发到群里，也在本地显示）
     */
    public CommonImType getmMemberEnter() {
        if (mMemberEnter == null) {
            mMemberEnter = buildMessage(TYPE_MEMBER_ENTER, "进入", "进入直播间");
        }
        return mMemberEnter;
    }

    /**
     * 登录 IM 并加入直播间群；没有签名时先获取签名
     */
    public void initTxIm(String groupId) {
        mGroupId = groupId;
        mMemberEnter = buildMessage(TYPE_MEMBER_ENTER, "进入", "进入直播间");
        // If the SDK cannot start, no signature is fetched and no join is tried; the listener is
        // told later on the main thread.
        if (!mIMMessageMgr.initSdk(SDK_APP_ID)) {
            onImUnavailable();
            return;
        }
        boolean waitToken;
        // The check and the pending flag are set together under the lock, so the token response
        // sees a consistent pair; isImValidToken takes the same lock again, which Java monitors
        // allow because they are reentrant.
        synchronized (this) {
            waitToken = !isImValidToken();
            mJoinPending = waitToken;
        }
        // The join goes on when the signature arrives.
        if (waitToken) {
            getSignToken();
            return;
        }
        // Direct path: the signature is already held, so no HTTP request is made.
        loginAndJoin(groupId);
    }

    private void loginAndJoin(final String groupId) {
        // An empty or null group fails before login with code -1 and publishes the same failure
        // event as a login error.
        if (TextUtils.isEmpty(groupId)) {
            onJoinFailed(-1, "no group id");
            return;
        }
        String userId;
        String userSig;
        // Takes a snapshot of the pair under the lock, so login gets a matching id and sig even if
        // a token response replaces them meanwhile.
        synchronized (this) {
            userId = mImUserId;
            userSig = mUserSig;
        }
        // Three steps run in order, each started from the previous one's onSuccess: login, group
        // join, then the member-enter message. An error at login or join stops the chain and goes
        // to onJoinFailed; a failed member-enter send is only logged.
        mIMMessageMgr.login(userId, userSig, new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
                onJoinFailed(code, errInfo);
            }

            @Override
            public void onSuccess(Object... args) {
                mIMMessageMgr.joinGroup(groupId, new IMMessageMgr.Callback() {
                    @Override
                    public void onError(int code, String errInfo) {
                        onJoinFailed(code, errInfo);
                    }

                    @Override
                    public void onSuccess(Object... args) {
                        Logger.d(TAG, "joined " + groupId);
                        CommonImType memberEnter = getmMemberEnter();
                        sendMultTypeMessage(memberEnter.type, memberEnter, new IMMessageMgr.Callback() {
                            @Override
                            public void onError(int code, String errInfo) {
                                Logger.e(TAG, "member enter not sent: " + code + " " + errInfo);
                            }

                            @Override
                            public void onSuccess(Object... args) {
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Shared failure path for a missing signature, a missing group, and login or join errors: it
     * logs, sends a debug line to the listener if one is set, and publishes the
     * FAILED_LOGIN_EXCEPTION event.
     */
    private void onJoinFailed(int code, String errInfo) {
        Logger.e(TAG, "IM join failed: " + code + " " + errInfo);
        IMMessageMgr.IMMessageListener listener = mImMessageListener;
        if (listener != null)
            listener.onDebugLog("IM join failed: " + code + " " + errInfo);
        new IMExceptionMsg(IMExceptionMsg.FAILED_LOGIN_EXCEPTION).publish();
    }

    private void onImUnavailable() {
        // The error text is read before posting, so the message describes this failed start.
        final String error = mIMMessageMgr.getSdkError();
        Logger.e(TAG, "IM SDK unavailable: " + error);
        // Posted: the room screen sets its listener right after initTxIm.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                IMMessageMgr.IMMessageListener listener = mImMessageListener;
                if (listener != null) {
                    listener.onDebugLog("IM SDK unavailable: " + error);
                    listener.onDisconnected();
                }
            }
        });
    }

    /**
     * 发送直播间消息
     */
    public void sendMultTypeMessage(int type, CommonImType commonImType, IMMessageMgr.Callback callback) {
        // Fills in the sender only when the message has none and a user is logged in. buildMessage
        // already sets it for logged-in users, so this covers messages built while logged out. The
        // object passed in is modified.
        if (TextUtils.isEmpty(commonImType.userId) && LoginEngine.getUser() != null) {
            commonImType.userId = String.valueOf(LoginEngine.getUser().userid);
        }
        // The type goes both as the string type and inside the JSON body; for example, a praise
        // goes out with type string "12" and type 12 in the JSON.
        mIMMessageMgr.sendGroupCustomMessage(mGroupId, String.valueOf(type), GsonUtils.toJson(commonImType), callback);
    }

    /**
     * 点赞
     */
    public void sendPraiseAction() {
        sendAction(TYPE_PRAISE, "点赞", "点赞");
    }

    /**
     * 主播结束直播
     */
    public void sendLiveEnd() {
        sendAction(TYPE_LIVE_END, "直播结束", "直播结束");
    }

    /**
     * 主播推流重连，观众重新拉流
     */
    public void sendReconnectStream() {
        sendAction(TYPE_RECONNECT_STREAM, "重新拉流", "重新拉流");
    }

    /**
     * Nothing is retried; a failure is only logged with the type code.
     */
    private void sendAction(final int type, String typeDes, String msg) {
        sendMultTypeMessage(type, buildMessage(type, typeDes, msg), new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
                Logger.e(TAG, "type " + type + " not sent: " + code + " " + errInfo);
            }

            @Override
            public void onSuccess(Object... args) {
            }
        });
    }

    /**
     * The name falls back to 游客 when no user is logged in or the nickname is empty; userId is set
     * only for a logged-in user and is left null otherwise.
     */
    private CommonImType buildMessage(int type, String typeDes, String msg) {
        CommonImType item = new CommonImType();
        item.type = type;
        item.typeDes = typeDes;
        item.msg = msg;
        UserEntity user = LoginEngine.getUser();
        if (user != null) {
            item.name = TextUtils.isEmpty(user.nickname) ? "游客" : user.nickname;
            item.userId = String.valueOf(user.userid);
        } else {
            item.name = "游客";
        }
        return item;
    }

    // ---------------- IMMessageMgr.IMMessageListener: forwarded to the room screen ----------------

    @Override
    public void onConnected() {
        // Each forwarder below follows the same pattern: read the volatile listener once into a
        // local, then call it only if it is non-null, so events are dropped while no room screen
        // is listening.
        IMMessageMgr.IMMessageListener listener = mImMessageListener;
        if (listener != null)
            listener.onConnected();
    }

    @Override
    public void onDisconnected() {
        IMMessageMgr.IMMessageListener listener = mImMessageListener;
        if (listener != null)
            listener.onDisconnected();
    }

    @Override
    public void onPusherChanged() {
        IMMessageMgr.IMMessageListener listener = mImMessageListener;
        if (listener != null)
            listener.onPusherChanged();
    }

    @Override
    public void onGroupTextMessage(String groupId, String senderId, String userName, String headPic, String message) {
        IMMessageMgr.IMMessageListener listener = mImMessageListener;
        if (listener != null)
            listener.onGroupTextMessage(groupId, senderId, userName, headPic, message);
    }

    @Override
    public void onGroupCustomMessage(String groupId, String senderId, String message) {
        IMMessageMgr.IMMessageListener listener = mImMessageListener;
        if (listener != null)
            listener.onGroupCustomMessage(groupId, senderId, message);
    }

    @Override
    public void onC2CCustomMessage(String senderId, String userName, String message) {
        IMMessageMgr.IMMessageListener listener = mImMessageListener;
        if (listener != null)
            listener.onC2CCustomMessage(senderId, userName, message);
    }

    @Override
    public void onGroupDestroyed(String groupId) {
        IMMessageMgr.IMMessageListener listener = mImMessageListener;
        if (listener != null)
            listener.onGroupDestroyed(groupId);
    }

    @Override
    public void onDebugLog(String log) {
        IMMessageMgr.IMMessageListener listener = mImMessageListener;
        if (listener != null)
            listener.onDebugLog(log);
    }

    @Override
    public void onGroupMemberEnter(String groupId, ArrayList<TIMUserProfile> users) {
        IMMessageMgr.IMMessageListener listener = mImMessageListener;
        if (listener != null)
            listener.onGroupMemberEnter(groupId, users);
    }

    @Override
    public void onGroupMemberExit(String groupId, ArrayList<TIMUserProfile> users) {
        IMMessageMgr.IMMessageListener listener = mImMessageListener;
        if (listener != null)
            listener.onGroupMemberExit(groupId, users);
    }

    @Override
    public void onYouShiGroupMessage(String groupId, String senderId, String senderNick, String extra, String content) {
        IMMessageMgr.IMMessageListener listener = mImMessageListener;
        if (listener != null)
            listener.onYouShiGroupMessage(groupId, senderId, senderNick, extra, content);
    }

    // ---------------- TIMUserStatusListener ----------------

    /**
     * 账号在其他设备登录
     */
    @Override
    public void onForceOffline() {
        // Drops the login state first, then publishes the FORCE_OFFLINE event, then tells the
        // listener if one is set.
        mIMMessageMgr.onLoginLost();
        new IMExceptionMsg(IMExceptionMsg.FORCE_OFFLINE_EXCEPTION).publish();
        IMMessageMgr.IMMessageListener listener = mImMessageListener;
        if (listener != null)
            listener.onForceOffline();
    }

    /**
     * 签名过期：丢弃签名，下次进入直播间时重新获取
     */
    @Override
    public void onUserSigExpired() {
        // Only the sig is cleared and the user id stays, so isImValidToken returns false and the
        // next initTxIm fetches a new signature before logging in.
        mIMMessageMgr.onLoginLost();
        synchronized (this) {
            mUserSig = null;
        }
    }
}
