package com.pritefen.live.engine;

import android.text.TextUtils;

import com.pritefen.live.common.event.msg.PushMsg;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqMessageListEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageListsEntity;
import com.pritefen.live.ui.message.MessageCenterUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息未读状态
 * Keeps the latest message list and which entries the user has opened (by type + sellerid, up to
 * the dateline seen when opening). checkIsRead fetches the list; unread entries publish
 * PushMsg(true), which shows the red dot on the page headers.
 */
public class MessageCountEngine {

    public static final String TAG = MessageCountEngine.class.getName();
    private static final String KEY_MESSAGE_READ = "KEY_MESSAGE_READ";

    private static volatile MessageCountEngine mInstante;

    /** type,sellerid -> 最新一条消息 **/
    private final Map<String, RespMessageListsEntity.MessageEntity> mMessages = new HashMap<>();
    private boolean mLoading = false;

    private MessageCountEngine() {
    }

    public static MessageCountEngine getInstante() {
        if (mInstante == null) {
            synchronized (MessageCountEngine.class) {
                if (mInstante == null) {
                    mInstante = new MessageCountEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * 检查是否有未读消息
     */
    public void checkIsRead() {
        if (mLoading)
            return;
        mLoading = true;
        RequestHandler.messagelist(new ReqMessageListEntity(), new HttpTaskListener<RespMessageListsEntity>(RespMessageListsEntity.class) {
            @Override
            public void onResponse(RespMessageListsEntity resp, ResponseStatus status) {
                mLoading = false;
                if (ResponseStatus.isSucceed(status) && resp.code == Constants.COMPLETE
                        && resp.data != null && resp.data.data != null) {
                    setMessageStatus(resp.data.data);
                }
            }
        }, this);
    }

    /**
     * 按本地已读记录修正列表的未读数，并通知未读状态
     */
    public synchronized void setMessageStatus(List<RespMessageListsEntity.MessageEntity> list) {
        if (list == null)
            return;
        mMessages.clear();
        for (RespMessageListsEntity.MessageEntity entity : list) {
            if (entity == null)
                continue;
            String key = key(entity.type, entity.sellerid);
            String readDateline = SharedPreferencesUtils.getParam(key, "");
            // Opened at this dateline already: nothing newer has come since.
            if (!TextUtils.isEmpty(readDateline) && TextUtils.equals(readDateline, entity.dateline)) {
                entity.pushcount = 0;
            }
            mMessages.put(key, entity);
        }
        // Only turns the dot on: the message center (MessageCenterUtils) shares PushMsg, so "none
        // here" must not hide its unread.
        if (hasUnread())
            new PushMsg(true).publish();
    }

    /**
     * 标记某类消息为已读
     */
    public synchronized void setMessageRead(String type, String sellerid) {
        String key = key(type, sellerid);
        RespMessageListsEntity.MessageEntity entity = mMessages.get(key);
        if (entity != null) {
            entity.pushcount = 0;
            if (entity.dateline != null)
                SharedPreferencesUtils.setParam(key, entity.dateline);
        }
        // Nothing unread here any more: the message center's count decides the dot again.
        if (!hasUnread())
            MessageCenterUtils.getReadCount();
    }

    private boolean hasUnread() {
        for (RespMessageListsEntity.MessageEntity entity : mMessages.values()) {
            if (entity.pushcount > 0)
                return true;
        }
        return false;
    }

    /**
     * Read records are kept per user.
     */
    private String key(String type, String sellerid) {
        String userId = "";
        if (LoginEngine.getUser() != null)
            userId = String.valueOf(LoginEngine.getUser().userid);
        return KEY_MESSAGE_READ + "," + userId + "," + type + "," + sellerid;
    }
}
