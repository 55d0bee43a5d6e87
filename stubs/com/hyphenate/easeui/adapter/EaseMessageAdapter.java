// Stand-in for the old EaseUI kit (com.hyphenate.easeui), built on hyphenate-chat 3.9.2.
// Does not fit: the served io.hyphenate:ease-im-kit 3.9.2 is the later EaseIMKit rewrite, without this API
// (see registry.md).
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowImage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoice;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.List;

/**
 * The messages of one conversation (as loaded in memory) for a ListView, one {@link EaseChatRow} each, chosen by
 * message type and direction (or by the custom row provider). The refresh methods re-read the conversation on the
 * main thread and mark its messages read.
 */
public class EaseMessageAdapter extends BaseAdapter {

    private static final int MESSAGE_TYPE_RECV_TXT = 0;
    private static final int MESSAGE_TYPE_SENT_TXT = 1;
    private static final int MESSAGE_TYPE_RECV_IMAGE = 2;
    private static final int MESSAGE_TYPE_SENT_IMAGE = 3;
    private static final int MESSAGE_TYPE_RECV_VIDEO = 4;
    private static final int MESSAGE_TYPE_SENT_VIDEO = 5;
    private static final int MESSAGE_TYPE_RECV_VOICE = 6;
    private static final int MESSAGE_TYPE_SENT_VOICE = 7;
    /**
     * This stub has eight built-in row types: text, image, video and voice, each received or sent.
     * The kit also has its own types for location, file and big-expression messages. Custom row
     * types start right after the built-in ones, so they get other numbers here than in the kit.
     */
    private static final int BUILT_IN_TYPE_COUNT = 8;

    private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
    private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
    private static final int HANDLER_MESSAGE_SEEK_TO = 2;

    private final Context context;
    private final String toChatUsername;
    private final int chatType;
    private final ListView listView;
    private EMMessage[] messages = new EMMessage[0];
    private EaseCustomChatRowProvider customRowProvider;
    private EaseChatMessageList.MessageListItemClickListener itemClickListener;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case HANDLER_MESSAGE_REFRESH_LIST:
                    refreshList();
                    break;
                case HANDLER_MESSAGE_SELECT_LAST:
                    if (messages.length > 0) {
                        listView.setSelection(messages.length - 1);
                    }
                    break;
                case HANDLER_MESSAGE_SEEK_TO:
                    listView.setSelection(message.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    public EaseMessageAdapter(Context context, String username, int chatType, ListView listView) {
        this.context = context;
        this.toChatUsername = username;
        this.chatType = chatType;
        this.listView = listView;
    }

    /** The conversation as the chat client holds it now (it is replaced when conversations are reloaded). */
    public EMConversation getConversation() {
        return EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
    }

    private void refreshList() {
        EMConversation conversation = getConversation();
        List<EMMessage> all = conversation.getAllMessages();
        messages = all.toArray(new EMMessage[0]);
        conversation.markAllMessagesAsRead();
        notifyDataSetChanged();
    }

    /** Re-reads the messages; calls made while one is pending are merged. */
    public void refresh() {
        if (handler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
            return;
        }
        handler.sendEmptyMessage(HANDLER_MESSAGE_REFRESH_LIST);
    }

    /** Re-reads the messages and shows the last one. */
    public void refreshSelectLast() {
        handler.removeMessages(HANDLER_MESSAGE_REFRESH_LIST);
        handler.removeMessages(HANDLER_MESSAGE_SELECT_LAST);
        handler.sendEmptyMessageDelayed(HANDLER_MESSAGE_REFRESH_LIST, 100);
        handler.sendEmptyMessageDelayed(HANDLER_MESSAGE_SELECT_LAST, 100);
    }

    /** Re-reads the messages and shows the one at {@code position}. */
    public void refreshSeekTo(int position) {
        handler.sendEmptyMessage(HANDLER_MESSAGE_REFRESH_LIST);
        Message msg = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    @Override
    public int getCount() {
        return messages.length;
    }

    @Override
    public EMMessage getItem(int position) {
        if (position >= 0 && position < messages.length) {
            return messages[position];
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        int custom = customRowProvider != null ? Math.max(customRowProvider.getCustomChatRowTypeCount(), 0) : 0;
        return BUILT_IN_TYPE_COUNT + custom;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        if (message == null) {
            return IGNORE_ITEM_VIEW_TYPE;
        }
        if (customRowProvider != null && customRowProvider.getCustomChatRowType(message) > 0) {
            return BUILT_IN_TYPE_COUNT - 1 + customRowProvider.getCustomChatRowType(message);
        }
        boolean received = message.direct() == EMMessage.Direct.RECEIVE;
        switch (message.getType()) {
            case IMAGE:
                return received ? MESSAGE_TYPE_RECV_IMAGE : MESSAGE_TYPE_SENT_IMAGE;
            case VIDEO:
                return received ? MESSAGE_TYPE_RECV_VIDEO : MESSAGE_TYPE_SENT_VIDEO;
            case VOICE:
                return received ? MESSAGE_TYPE_RECV_VOICE : MESSAGE_TYPE_SENT_VOICE;
            default:
                return received ? MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
        }
    }

    protected EaseChatRow createChatRow(Context context, EMMessage message, int position) {
        if (customRowProvider != null) {
            EaseChatRow custom = customRowProvider.getCustomChatRow(message, position, this);
            if (custom != null) {
                return custom;
            }
        }
        switch (message.getType()) {
            case IMAGE:
            // In this stub video messages share the image row, and location and file messages fall
            // through to the text row; the kit draws each of these with a row of its own.
            case VIDEO:
                return new EaseChatRowImage(context, message, position, this);
            case VOICE:
                return new EaseChatRowVoice(context, message, position, this, getConversation());
            default:
                return new EaseChatRowText(context, message, position, this);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        if (!(convertView instanceof EaseChatRow)) {
            convertView = createChatRow(context, message, position);
        }
        ((EaseChatRow) convertView).setUpView(message, position, itemClickListener);
        return convertView;
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setCustomChatRowProvider(EaseCustomChatRowProvider rowProvider) {
        customRowProvider = rowProvider;
    }
}
