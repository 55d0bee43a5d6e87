package com.pritefen.live.im;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pritefen.live.common.logger.Logger;
import com.tencent.imsdk.BaseConstants;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 腾讯云 IM 消息管理（直播间群聊）
 * Wraps the IM SDK: init, login, join/quit group, send group custom messages, and hands received
 * messages to the IMMessageListener on the main thread. When the SDK can't start (its native
 * library is missing, e.g. on a JVM), every call reports ERR_SDK_NOT_INITIALIZED through its
 * Callback instead of throwing.
 */
public class IMMessageMgr implements TIMMessageListener {

    private static final String TAG = IMMessageMgr.class.getSimpleName();
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 操作结果回调
     */
    public interface Callback {
        void onError(int code, String errInfo);

        void onSuccess(Object... args);
    }

    /**
     * 直播间消息监听
     */
    public interface IMMessageListener {
        /** IM 连接成功 */
        void onConnected();

        /** IM 连接断开，或 IM 不可用 */
        void onDisconnected();

        void onPusherChanged();

        /** 群文本消息 */
        void onGroupTextMessage(String groupId, String senderId, String userName, String headPic, String message);

        void onGroupCustomMessage(String groupId, String senderId, String message);

        /** 单聊自定义消息 */
        void onC2CCustomMessage(String senderId, String userName, String message);

        /** 群被解散 */
        void onGroupDestroyed(String groupId);

        void onDebugLog(String log);

        void onGroupMemberEnter(String groupId, ArrayList<TIMUserProfile> users);

        void onGroupMemberExit(String groupId, ArrayList<TIMUserProfile> users);

        /** 账号在其他设备登录 */
        void onForceOffline();

        /** 直播间自定义消息，content 为 CommonImType 的 json，extra 为消息类型 */
        void onYouShiGroupMessage(String groupId, String senderId, String senderNick, String extra, String content);
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TIMUserStatusListener mStatusListener;
    private volatile IMMessageListener mListener;

    private boolean mSdkInited;
    private String mSdkError;
    private String mLoginUserId;
    private String mJoinedGroupId;

    /**
     * @param statusListener told of force-offline and UserSig expiry
     */
    public IMMessageMgr(Context context, TIMUserStatusListener statusListener) {
        mContext = context.getApplicationContext();
        mStatusListener = statusListener;
    }

    public void setIMMessageListener(IMMessageListener listener) {
        mListener = listener;
    }

    /**
     * 初始化 SDK；失败（如没有原生库）时返回 false，之后不再重试
     */
    public synchronized boolean initSdk(int appId) {
        if (mSdkInited)
            return true;
        if (mSdkError != null)
            return false;
        try {
            TIMSdkConfig config = new TIMSdkConfig(appId)
                    .enableLogPrint(false)
                    .setLogLevel(TIMLogLevel.WARN);
            if (!TIMManager.getInstance().init(mContext, config)) {
                mSdkError = "TIMManager.init returned false";
                return false;
            }
            TIMUserConfig userConfig = new TIMUserConfig()
                    .setUserStatusListener(mStatusListener)
                    .setConnectionListener(new TIMConnListener() {
                        @Override
                        public void onConnected() {
                            IMMessageListener listener = mListener;
                            if (listener != null)
                                listener.onConnected();
                        }

                        @Override
                        public void onDisconnected(int code, String desc) {
                            IMMessageListener listener = mListener;
                            if (listener != null) {
                                listener.onDebugLog("IM disconnected: " + code + " " + desc);
                                listener.onDisconnected();
                            }
                        }

                        @Override
                        public void onWifiNeedAuth(String name) {
                        }
                    });
            TIMManager.getInstance().setUserConfig(userConfig);
            TIMManager.getInstance().addMessageListener(this);
            mSdkInited = true;
            return true;
        } catch (LinkageError | RuntimeException e) {
            // UnsatisfiedLinkError / ExceptionInInitializerError / NoClassDefFoundError when the
            // native library can't load.
            mSdkError = e.toString();
            Logger.e(TAG, "IM SDK unavailable: " + mSdkError);
            return false;
        }
    }

    public synchronized String getSdkError() {
        return mSdkError;
    }

    /**
     * 登录 IM；已用同一账号登录时直接成功
     */
    public void login(final String userId, String userSig, final Callback callback) {
        if (!isSdkReady(callback))
            return;
        try {
            if (TextUtils.equals(userId, mLoginUserId)
                    && TIMManager.getInstance().getLoginStatus() == TIMManager.TIM_STATUS_LOGINED) {
                callback.onSuccess();
                return;
            }
            TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    Logger.e(TAG, "login failed: " + code + " " + desc);
                    mLoginUserId = null;
                    callback.onError(code, desc);
                }

                @Override
                public void onSuccess() {
                    mLoginUserId = userId;
                    callback.onSuccess();
                }
            });
        } catch (LinkageError | RuntimeException e) {
            callback.onError(BaseConstants.ERR_SDK_NOT_INITIALIZED, e.toString());
        }
    }

    /**
     * 登录态失效（被踢下线或签名过期）后调用，下次需重新登录
     */
    public void onLoginLost() {
        mLoginUserId = null;
        mJoinedGroupId = null;
    }

    /**
     * 加入群组；先退出之前的直播间群
     */
    public void joinGroup(final String groupId, final Callback callback) {
        if (!isSdkReady(callback))
            return;
        try {
            if (!TextUtils.isEmpty(mJoinedGroupId) && !TextUtils.equals(mJoinedGroupId, groupId)) {
                quitGroup(mJoinedGroupId);
            }
            TIMGroupManager.getInstance().applyJoinGroup(groupId, "", new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    if (code == BaseConstants.ERR_SVR_GROUP_ALLREADY_MEMBER) {
                        onSuccess();
                        return;
                    }
                    Logger.e(TAG, "join group failed: " + code + " " + desc);
                    callback.onError(code, desc);
                }

                @Override
                public void onSuccess() {
                    mJoinedGroupId = groupId;
                    callback.onSuccess(groupId);
                }
            });
        } catch (LinkageError | RuntimeException e) {
            callback.onError(BaseConstants.ERR_SDK_NOT_INITIALIZED, e.toString());
        }
    }

    private void quitGroup(final String groupId) {
        mJoinedGroupId = null;
        TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Logger.e(TAG, "quit group " + groupId + " failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * 发送群自定义消息
     *
     * @param extra   消息描述（消息类型）
     * @param content 消息内容
     */
    public void sendGroupCustomMessage(String groupId, String extra, String content, final Callback callback) {
        if (!isSdkReady(callback))
            return;
        if (TextUtils.isEmpty(groupId) || !TextUtils.equals(groupId, mJoinedGroupId)) {
            callback.onError(BaseConstants.ERR_SDK_NOT_LOGGED_IN, "not in group " + groupId);
            return;
        }
        try {
            TIMCustomElem elem = new TIMCustomElem();
            elem.setDesc(extra);
            elem.setData(content.getBytes(UTF_8));
            TIMMessage message = new TIMMessage();
            message.addElement(elem);
            TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
            conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    Logger.e(TAG, "send failed: " + code + " " + desc);
                    callback.onError(code, desc);
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                    callback.onSuccess(timMessage);
                }
            });
        } catch (LinkageError | RuntimeException e) {
            callback.onError(BaseConstants.ERR_SDK_NOT_INITIALIZED, e.toString());
        }
    }

    private boolean isSdkReady(Callback callback) {
        synchronized (this) {
            if (mSdkInited)
                return true;
        }
        callback.onError(BaseConstants.ERR_SDK_NOT_INITIALIZED, "IM SDK unavailable: " + getSdkError());
        return false;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        if (list == null)
            return false;
        for (TIMMessage message : list) {
            try {
                dispatch(message);
            } catch (RuntimeException e) {
                Logger.e(TAG, "bad IM message: " + e);
            }
        }
        return false;
    }

    private void dispatch(TIMMessage message) {
        if (message.isSelf())
            return;
        TIMConversation conversation = message.getConversation();
        if (conversation == null)
            return;
        final TIMConversationType type = conversation.getType();
        final String peer = conversation.getPeer();
        final String sender = message.getSender();
        final String nick = message.getSenderNickname();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem == null)
                continue;
            TIMElemType elemType = elem.getType();
            if (elemType == TIMElemType.Custom) {
                TIMCustomElem customElem = (TIMCustomElem) elem;
                final String desc = customElem.getDesc();
                final String content = customElem.getData() == null ? "" : new String(customElem.getData(), UTF_8);
                if (type == TIMConversationType.Group) {
                    post(new Event() {
                        @Override
                        void run(IMMessageListener listener) {
                            listener.onYouShiGroupMessage(peer, sender, nick, desc, content);
                        }
                    });
                } else if (type == TIMConversationType.C2C) {
                    post(new Event() {
                        @Override
                        void run(IMMessageListener listener) {
                            listener.onC2CCustomMessage(sender, nick, content);
                        }
                    });
                }
            } else if (elemType == TIMElemType.Text && type == TIMConversationType.Group) {
                final String text = ((TIMTextElem) elem).getText();
                final String faceUrl = message.getSenderFaceUrl();
                post(new Event() {
                    @Override
                    void run(IMMessageListener listener) {
                        listener.onGroupTextMessage(peer, sender, nick, faceUrl, text);
                    }
                });
            } else if (elemType == TIMElemType.GroupTips) {
                TIMGroupTipsElem tips = (TIMGroupTipsElem) elem;
                final String groupId = tips.getGroupId();
                final ArrayList<TIMUserProfile> users = new ArrayList<>();
                Map<String, TIMUserProfile> changed = tips.getChangedUserInfo();
                if (changed != null && !changed.isEmpty()) {
                    users.addAll(changed.values());
                } else if (tips.getOpUserInfo() != null) {
                    users.add(tips.getOpUserInfo());
                }
                TIMGroupTipsType tipsType = tips.getTipsType();
                if (tipsType == TIMGroupTipsType.Join) {
                    post(new Event() {
                        @Override
                        void run(IMMessageListener listener) {
                            listener.onGroupMemberEnter(groupId, users);
                        }
                    });
                } else if (tipsType == TIMGroupTipsType.Quit || tipsType == TIMGroupTipsType.Kick) {
                    post(new Event() {
                        @Override
                        void run(IMMessageListener listener) {
                            listener.onGroupMemberExit(groupId, users);
                        }
                    });
                }
            } else if (elemType == TIMElemType.GroupSystem) {
                TIMGroupSystemElem systemElem = (TIMGroupSystemElem) elem;
                TIMGroupSystemElemType subtype = systemElem.getSubtype();
                if (subtype == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE
                        || subtype == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_REVOKE_GROUP_TYPE) {
                    final String groupId = systemElem.getGroupId();
                    if (TextUtils.equals(groupId, mJoinedGroupId))
                        mJoinedGroupId = null;
                    post(new Event() {
                        @Override
                        void run(IMMessageListener listener) {
                            listener.onGroupDestroyed(groupId);
                        }
                    });
                }
            }
        }
    }

    private abstract static class Event {
        abstract void run(IMMessageListener listener);
    }

    /**
     * Delivers on the main thread to the listener set at that time.
     */
    private void post(final Event event) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                IMMessageListener listener = mListener;
                if (listener != null)
                    event.run(listener);
            }
        });
    }
}
