/*
 * Holds the chat session state in a singleton. It logs the current user into the EMClient chat
 * service, records the login outcome in SharedPreferences, and turns incoming chat action messages
 * into UI events. A subscriber created with the instance receives ChatActionMsg events, parses
 * each action string as JSON, and publishes a ChatActionUIMsg for mute changes, a finished
 * presentation or a newly joined user. It also keeps the current chat room id, a mute flag, and a
 * list of room users that can be looked up by chat account name. Per-user flags record which chat
 * tips were already shown.
 */
package com.pritefen.live.engine;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ChatActionMsg;
import com.pritefen.live.common.event.msg.ChatActionUIMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomGetuserEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomGetuserEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomGoingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ChatEngine {

    public static final String TAG = MaterialEngine.class.getName();

    private static volatile ChatEngine mInstante;

    private ChatEngine() {
        super();
    }

    /**
     * Set from the chatroomid of any incoming action that carries one, or through setmChatRoomID.
     */
    private String mChatRoomID;
    private boolean ismute;

    private ExecutorService mCachedThreadPool = Executors.newCachedThreadPool();

    /**
     * Subscribes while the field initializer runs, so the instance starts listening as soon as
     * getInstante creates it.
     */
    private EventHub.Subscriber<ChatActionMsg> mChatActionMsg = new EventHub.Subscriber<ChatActionMsg>() {
        @Override
        public void onPublish(ChatActionMsg msg) {
            if (msg != null && !TextUtils.isEmpty(msg.action)) {
                disposeActon(msg.action);
            }
        }
    }.subsribe();

    public boolean ismute() {
        return ismute;
    }

    /**
     * Only the exact string "1" mutes; null, empty or any other value unmutes.
     */
    public void setIsmute(String val) {
        if (TextUtils.equals("1", val)) {
            this.ismute = true;
        } else {
            this.ismute = false;
        }
    }

    /**
     * Expects JSON with type, chatroomid, status and data fields. optString gives empty strings
     * for missing fields, so an unknown type or status publishes nothing. Malformed JSON is logged
     * and ignored.
     */
    private void disposeActon(String str) {

        try {

            if (TextUtils.isEmpty(str)) {
                return;
            }

            JSONObject jsonObject = new JSONObject(str);
            String type = jsonObject.optString("type");
            String chatroomid = jsonObject.optString("chatroomid");
            String status = jsonObject.optString("status");

            String data = jsonObject.optString("data");

            // An empty chatroomid keeps the room id already known.
            if (!TextUtils.isEmpty(chatroomid)) {
                mChatRoomID = chatroomid;
            }
            // For type mute, a status of disable or enabled is passed on as the UI action of the
            // same name; any other status is dropped.
            if (TextUtils.equals("mute", type)) {
                if (TextUtils.equals("disable", status)) {

                    new ChatActionUIMsg("disable").publish();

                } else if (TextUtils.equals("enabled", status)){
                    new ChatActionUIMsg("enabled").publish();
                }
            } else if (TextUtils.equals("presentation", type)) {
                // A presentation reporting done is published as the close action.
                if (TextUtils.equals("done", status)) {
                    new ChatActionUIMsg("close").publish();
                }
            } else if (TextUtils.equals("user", type)) {

                // If data is not a JSON object, no add event is published and nothing is logged.
                try {
                    RespChatroomGoingEntity.Chatroomusers user = new RespChatroomGoingEntity.Chatroomusers();
                    JSONObject userObj = new JSONObject(data);
                    user.userid = userObj.optString("userid");
                    user.avatar = userObj.optString("avatar");
                    user.nickname = userObj.optString("nickname");
                    user.usergroupid = userObj.optString("usergroupid");

                    new ChatActionUIMsg("add", user).publish();

                } catch (Exception e) {
                }
            }

        } catch (Exception ex) {
            Logger.exception(ex);
        }
    }

    public static ChatEngine getInstante() {
        if (ChatEngine.mInstante == null) {
            synchronized (ChatEngine.class) {
                if (ChatEngine.mInstante == null) {
                    ChatEngine.mInstante = new ChatEngine();
                }
            }
        }
        return ChatEngine.mInstante;
    }

    public String getmChatRoomID() {
        return mChatRoomID;
    }

    public void setmChatRoomID(String mChatRoomID) {
        this.mChatRoomID = mChatRoomID;
    }

    public interface ChatLoginListener {
        public void success();

        public void onError(int code, String message);
    }

    /**
     * Same as the two-argument login with no listener.
     */
    public void login(String userId) {
        login(userId, null);
    }

    public void login(String userId, final ChatLoginListener loginListener) {

        try {

            // An empty id reports error code 1 to the listener and never contacts the chat server.
            if (TextUtils.isEmpty(userId)) {

                if (loginListener != null) {

                    loginListener.onError(1, "用户id为空");
                }

                return;
            }

            // The chat account is the app user id prefixed with "yhdx-", the same prefix findUser
            // matches against.
            final String userName = "yhdx-" + userId;
            final String passwrod = "CHAT_PASSWORD_PLACEHOLDER";


            Logger.d(TAG, "环信:userName="+userName);

            EMClient.getInstance().login(userName, passwrod, new EMCallBack() {
                @Override
                public void onSuccess() {

                    // Groups and conversations are loaded into memory before the login is marked
                    // as done and the listener is called.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();

                    Logger.d(TAG, "登录聊天服务器成功！");

                    ChatEngine.this.setLoginStatus(true);

                    if (loginListener != null) {

                        loginListener.success();
                    }

                }

                @Override
                public void onError(int code, String message) {

                    Logger.d(TAG, "登录聊天服务器失败！code" + code + ",message=" + message);

                    // Any error code other than 200 clears the stored login flag; code 200 leaves
                    // it as it was.
                    if (code != 200) {

                        ChatEngine.this.setLoginStatus(false);
                    }

                    if (loginListener != null) {

                        loginListener.onError(code, message);
                    }

                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });

        } catch (Exception e) {
            // Exceptions thrown while starting the login are only logged, and the listener is not
            // called in that case.
            Logger.exception(e);
        }

    }

    public void setLoginStatus(boolean loginStatus) {
        SharedPreferencesUtils.setParam("hxlogin", loginStatus);
    }

    /**
     * Reads the flag written by setLoginStatus, with false as the default.
     */
    public boolean getLoginStatus() {
        return (boolean) SharedPreferencesUtils.getParam("hxlogin", false);
    }

    /**
     * Logs in the current app user with no listener. Any exception while reading the user or
     * starting the login is logged.
     */
    public void loadData() {
        try {
            getInstante().login(String.valueOf(LoginEngine.getUser().userid));
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * True only when the chat client reports an earlier login and the stored flag is also true.
     * The stored flag lets logout or a failed login override the client's own state.
     */
    public boolean checkLogin() {
        EMClient emClient = EMClient.getInstance();


        boolean loginFlag = emClient != null && emClient.isLoggedInBefore() && getLoginStatus();

        return loginFlag;
    }

    /**
     * Clears the stored flag before asking the client to log out.
     */
    public void logout() {
        setLoginStatus(false);
        EMClient.getInstance().logout(true);
    }


    /**
     * 记录聊天提示已显示
     */

    public void setChatTipsCache(String val) {
        // The key combines the current user id with the tip name, so the record is kept per user
        // and per tip. The stored value is the string "1".
        String k = LoginEngine.getUser().userid + "=chat=" + val;
        SharedPreferencesUtils.setParam(k, "1");
    }

    /**
     * 判断是否已提示过
     */

    public boolean getChatTipsCache(String val) {
        String k = LoginEngine.getUser().userid + "=chat=" + val;
        // A missing key defaults to "0", which reads as not shown.
        String str = SharedPreferencesUtils.getParam(k, "0");
        if (TextUtils.equals("1", str)) {
            return true;
        }

        return false;
    }

    private List<RespChatroomGoingEntity.Chatroomusers> mChatroomusers = new ArrayList<RespChatroomGoingEntity.Chatroomusers>();

    /**
     * Takes the caller's list itself, not a copy, so later addChatroomUsers calls add to that same
     * list. Passing null empties the field, and addChatroomUsers then starts a new list.
     */
    public void loadChatroomUsers(List<RespChatroomGoingEntity.Chatroomusers> chatroomusers) {

        if (mChatroomusers == null) {
            mChatroomusers = new ArrayList<RespChatroomGoingEntity.Chatroomusers>();
        }
        mChatroomusers = chatroomusers;
    }

    public void addChatroomUsers(RespChatroomGoingEntity.Chatroomusers u) {
        if (mChatroomusers == null) {
            mChatroomusers = new ArrayList<RespChatroomGoingEntity.Chatroomusers>();
        }
        mChatroomusers.add(u);
    }

    /**
     * Prefixes each stored userid with "yhdx-" and compares it to userString, so userString is the
     * chat account name built in login. Returns the first match, or null.
     */
    public RespChatroomGoingEntity.Chatroomusers findUser(String userString) {
        if (mChatroomusers == null || mChatroomusers.size() == 0) {
            return null;
        }

        for (RespChatroomGoingEntity.Chatroomusers u : mChatroomusers) {
            if (TextUtils.equals("yhdx-" + u.userid, userString)) {
                return u;
            }
        }
        return null;
    }

    /**
     * 拉取聊天室用户信息
     *
     * @param userids 用户id
     */
    public void loadUserInfos(String userids) {

        ReqChatroomGetuserEntity req = new ReqChatroomGetuserEntity(userids);

        RequestHandler.chatroomGetuser(
                req,
                new HttpTaskListener<RespChatroomGetuserEntity>(RespChatroomGetuserEntity.class) {

                    @Override
                    public void onResponse(RespChatroomGetuserEntity resp, ResponseStatus status) {

                        if (ResponseStatus.isSucceed(status)) {
                            if (resp.code == Constants.COMPLETE) {
                                if (resp.data != null) {

                                    new RespChatroomGoingEntity();
                                }

                            }
                        }
                    }
                },
                this
        );
    }
}
