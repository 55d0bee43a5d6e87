/*
 * Adapts an array of chat-history messages to a ListView, building one chat row view per message
 * according to its kind and direction. getItemViewType and createChatRow classify a message the
 * same way: an optional custom row provider first, then message type and direction. getView reuses
 * recycled rows and only rebinds them through setUpView. Refreshing and scrolling are posted to a
 * Handler rather than done directly, so refresh, refreshSelectLast and refreshSeekTo lead to
 * notifyDataSetChanged and setSelection running later, in posting order. The public messages array
 * must be set by the caller, and getCount treats null as an empty list.
 */
package com.pritefen.live.ui.chat.history.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.pritefen.live.ui.chat.history.entity.YHDXBaseMessage;
import com.pritefen.live.ui.chat.history.widget.EaseChatMessageList;
import com.pritefen.live.ui.chat.history.widget.chatrow.EaseChatRow;
import com.pritefen.live.ui.chat.history.widget.chatrow.EaseChatRowBigExpression;
import com.pritefen.live.ui.chat.history.widget.chatrow.EaseChatRowFile;
import com.pritefen.live.ui.chat.history.widget.chatrow.EaseChatRowImage;
import com.pritefen.live.ui.chat.history.widget.chatrow.EaseChatRowLocation;
import com.pritefen.live.ui.chat.history.widget.chatrow.EaseChatRowText;
import com.pritefen.live.ui.chat.history.widget.chatrow.EaseChatRowVideo;
import com.pritefen.live.ui.chat.history.widget.chatrow.EaseChatRowVoice;
import com.pritefen.live.ui.chat.history.widget.chatrow.EaseCustomChatRowProvider;

import java.util.Arrays;

public class YHDXEaseMessageAdapter extends BaseAdapter{
    private static final String TAG = "msg";

    // 文字消息发送方
    private static final int MESSAGE_TYPE_SENT_TXT = 1;
    // 图片消息发送方
    private static final int MESSAGE_TYPE_SENT_IMAGE = 2;
    // 位置消息发送方
    private static final int MESSAGE_TYPE_SENT_LOCATION = 3;
    // 文字消息接收方
    private static final int MESSAGE_TYPE_RECV_TXT = 0;
    // 图片消息接收方
    private static final int MESSAGE_TYPE_RECV_IMAGE = 5;
    // 位置消息接收方
    private static final int MESSAGE_TYPE_RECV_LOCATION = 4;

    // 语音消息发送方
    private static final int MESSAGE_TYPE_SENT_VOICE = 6;

    // 语音消息接收方
    private static final int MESSAGE_TYPE_RECV_VOICE = 7;
    // 视频消息发送方
    private static final int MESSAGE_TYPE_SENT_VIDEO = 8;

    // 视频消息接收方
    private static final int MESSAGE_TYPE_RECV_VIDEO = 9;

    // 文件消息发送方
    private static final int MESSAGE_TYPE_SENT_FILE = 10;

    // 文件消息接收方
    private static final int MESSAGE_TYPE_RECV_FILE = 11;

    // 表情消息发送方
    private static final int MESSAGE_TYPE_SENT_EXPRESSION = 12;

    // 表情消息接收方
    private static final int MESSAGE_TYPE_RECV_EXPRESSION = 13;

    /**
     * Backing data, assigned directly by the owner; getCount, getItem and the select-last step
     * read it at call time, so a new array shows only after a refresh, and null shows an empty
     * list.
     */
    public YHDXBaseMessage[] messages = null;

    private String toChatUsername;
    private ListView listView;

    public int itemTypeCount;

    private Context context;

    /**
     * The bubble backgrounds and the avatar and nickname flags are only stored here and exposed
     * through getters; rows receive the adapter in their constructors and so have access to them.
     */
    private Drawable myBubbleBg;
    private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
    private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
    private static final int HANDLER_MESSAGE_SEEK_TO = 2;
    /**
     * Optional provider that is consulted before the built-in kinds, both for view types and for
     * row creation.
     */
    private EaseCustomChatRowProvider customRowProvider;

    private boolean showAvatar;
    private boolean showUserNick;
    private Drawable otherBuddleBg;
    private EaseChatMessageList.MessageListItemClickListener itemClickListener;

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the adapter, and every list update runs there in the order it was posted.
     */
    Handler handler = new Handler() {
        private void refreshList() {
            YHDXEaseMessageAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case HANDLER_MESSAGE_REFRESH_LIST:
                    refreshList();
                    break;
                case HANDLER_MESSAGE_SELECT_LAST:
                    if (messages != null && messages.length > 0) {
                        // Selecting the last row scrolls the newest message into view.
                        listView.setSelection(messages.length - 1);
                    }
                    break;
                case HANDLER_MESSAGE_SEEK_TO:
                    // The target row arrives in arg1, filled in by refreshSeekTo.
                    int position = message.arg1;
                    listView.setSelection(position);
                    break;
                default:
                    break;

            }
        }
    };

    
    public YHDXEaseMessageAdapter(Context context, String username, int chatType, ListView listView) {
        this.context = context;
        this.listView = listView;
        this.toChatUsername = username;
    }

    public void refresh() {
        // Coalesces requests: if a refresh is already queued, it will pick up the latest data when
        // it runs, so no second one is posted.
        if (handler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
            return;
        }
        Message msg = handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST);
        handler.sendMessage(msg);
    }

    public void refreshSelectLast() {
        // Drops any queued refresh or select-last and reposts both with the same 100 ms delay, so
        // the refresh is delivered first and the selection lands on the updated list. Repeated
        // calls within 100 ms keep pushing the work back until the calls stop.
        handler.removeMessages(HANDLER_MESSAGE_REFRESH_LIST);
        handler.removeMessages(HANDLER_MESSAGE_SELECT_LAST);
        handler.sendEmptyMessageDelayed(HANDLER_MESSAGE_REFRESH_LIST, 100);
        handler.sendEmptyMessageDelayed(HANDLER_MESSAGE_SELECT_LAST, 100);
    }

    public void refreshSeekTo(int position) {
        // Unlike refresh, this always posts a refresh, queued ahead of the seek so that
        // setSelection runs after notifyDataSetChanged.
        handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
        Message msg = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.length;
    }

    @Override
    public int getViewTypeCount() {
        // Ids 0 to 13 cover the built-in sent and received kinds, so custom types are shifted past
        // 13. With n custom types the ids reach 13 + n, which needs 14 + n slots; for example, 3
        // custom types give 17.
        if (customRowProvider != null && customRowProvider.getCustomChatRowTypeCount() > 0) {
            return 13 + customRowProvider.getCustomChatRowTypeCount() + 1;
        }
        // total message type
        return 14;
    }

    @Override
    public int getItemViewType(int position) {
        YHDXBaseMessage message = getItem(position);
        if(message == null){
            return -1;
        }

        // A positive custom type takes precedence over the built-in classification; custom type 1
        // maps to id 14, the first id after the built-in range.
        if(customRowProvider != null && customRowProvider.getCustomChatRowType(message) > 0){
            return 13 + customRowProvider.getCustomChatRowType(message);
        }
        if (message.getType() == YHDXBaseMessage.Type.TXT) {
            // Text flagged as a big expression gets its own type, so such a row is never recycled
            // as a plain text row, or the other way round.
            if (message.getBooleanAttribute("em_is_big_expression", false))
                return message.direct() == YHDXBaseMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_EXPRESSION
                        : MESSAGE_TYPE_SENT_EXPRESSION;
            return message.direct() == YHDXBaseMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
        }
        if (message.getType() == YHDXBaseMessage.Type.IMAGE) {
            return message.direct() == YHDXBaseMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_IMAGE
                    : MESSAGE_TYPE_SENT_IMAGE;

        }
        if (message.getType() == YHDXBaseMessage.Type.LOCATION) {
            return message.direct() == YHDXBaseMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_LOCATION
                    : MESSAGE_TYPE_SENT_LOCATION;
        }
        if (message.getType() == YHDXBaseMessage.Type.VOICE) {
            return message.direct() == YHDXBaseMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE
                    : MESSAGE_TYPE_SENT_VOICE;
        }
        if (message.getType() == YHDXBaseMessage.Type.VIDEO) {
            return message.direct() == YHDXBaseMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO
                    : MESSAGE_TYPE_SENT_VIDEO;
        }
        if (message.getType() == YHDXBaseMessage.Type.FILE) {
            return message.direct() == YHDXBaseMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_FILE
                    : MESSAGE_TYPE_SENT_FILE;
        } else {
            // Types without a built-in id here, such as CMD, return -1.
            return -1;// invalid
        }

    }

    @Override
    public YHDXBaseMessage getItem(int position) {
        // A null array and positions past the end both yield null, which getItemViewType maps to
        // -1.
        if (messages != null && position < messages.length) {
            return messages[position];
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Builds a fresh row for one message. A non-null row from the provider is preferred; the
     * provider is asked twice, once to test and once for the row that is returned.
     */
    protected EaseChatRow createChatRow(Context context, YHDXBaseMessage message, int position) {
        EaseChatRow chatRow = null;
        if(customRowProvider != null && customRowProvider.getCustomChatRow(message, position, this) != null){
            return customRowProvider.getCustomChatRow(message, position, this);
        }
        switch (message.getType()) {
        case TXT:
            chatRow = message.getBooleanAttribute("em_is_big_expression", false) ?
                    new EaseChatRowBigExpression(context, message, position, this) : new EaseChatRowText(context, message, position, this);
            break;
        case LOCATION:
            chatRow = new EaseChatRowLocation(context, message, position, this);
            break;
        case IMAGE:
                chatRow = new EaseChatRowImage(context, message, position, this);
            break;
        case VOICE:
                // Voice rows also receive the whole history, as a list backed by the messages
                // array.
                chatRow = new EaseChatRowVoice(context, message, position, this, Arrays.asList(messages));
            break;
        case VIDEO:
            chatRow = new EaseChatRowVideo(context, message, position, this);
            break;
        case FILE:
            chatRow = new EaseChatRowFile(context, message, position, this);
            break;
        default:
            break;
        }
        // CMD messages are drawn with the same text or big-expression rows as TXT.
        if(message.getType() == YHDXBaseMessage.Type.CMD){
            chatRow = message.getBooleanAttribute("em_is_big_expression", false) ?
                    new EaseChatRowBigExpression(context, message, position, this) : new EaseChatRowText(context, message, position, this);
        }
        return chatRow;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final YHDXBaseMessage message = getItem(position);
        if (convertView == null) {
            // A row is created only when the ListView has no recycled view of this type. A
            // recycled row keeps its class, which is why getItemViewType must classify exactly as
            // createChatRow does.
            convertView = createChatRow(context, message, position);
        }
        ((EaseChatRow) convertView).setUpView(message, position, itemClickListener);
        return convertView;
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    public void setMyBubbleBg(Drawable myBubbleBg) {
        this.myBubbleBg = myBubbleBg;
    }

    public void setOtherBuddleBg(Drawable otherBuddleBg) {
        this.otherBuddleBg = otherBuddleBg;
    }

    /**
     * The listener is passed to rows as they are next bound in getView.
     */
    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * getViewTypeCount depends on this provider, and ListView reads that count when the adapter is
     * attached, so set the provider before attaching.
     */
    public void setCustomChatRowProvider(EaseCustomChatRowProvider rowProvider){
        customRowProvider = rowProvider;
    }

    public boolean isShowUserNick() {
        return showUserNick;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }

    public Drawable getMyBubbleBg() {
        return myBubbleBg;
    }

    public Drawable getOtherBuddleBg() {
        return otherBuddleBg;
    }

}
