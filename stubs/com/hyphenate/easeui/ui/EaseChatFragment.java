// Stand-in for the old EaseUI kit (com.hyphenate.easeui), built on hyphenate-chat 3.9.2.
// Does not fit: the served io.hyphenate:ease-im-kit 3.9.2 is the later EaseIMKit rewrite, without this API
// (see registry.md).
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoice;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.List;

/**
 * A chat screen: the message list of one conversation and an input bar that sends text messages.
 * <p>
 * Arguments: "userId" the conversation id, "chatType" 1 single chat, 2 group chat, 3 chat room, "identity" 1 for the
 * administrator (whose input bar also offers mute and close, handed to the {@link ChatExternalCallback}), "close"
 * true when the chat has ended (no input).
 * <p>
 * Older messages: scrolling to the top loads them from the local store; when the store has none left, a broadcast
 * {@link #PULL_MESSAGE_ACTION} with action "pullpage" and the earliest message ("msg") asks the screen to fetch a
 * page from the server. On start the same broadcast goes out with action "pullinit". After fetched messages are
 * imported, {@link #loadAllMessage(String)} shows them; for "all" it answers with action "pullsucceed".
 */
public class EaseChatFragment extends Fragment {

    /** Broadcast action that asks the hosting screen to fetch chat history (extras "action" and "msg"). */
    public static final String PULL_MESSAGE_ACTION = "com.pritefen.pullmessage";

    protected static final int PAGE_SIZE = 20;
    protected static final int ITEM_FORBID = 1;
    protected static final int ITEM_CLOSE = 2;

    /** Actions the chat screen hands to its host: "forbid" (mute) and "close" (end the chat). */
    public interface ChatExternalCallback {
        void chatExternal(String action);
    }

    /** Hooks of a subclass or host into the chat screen. */
    public interface EaseChatFragmentHelper {
        /** Sets extra attributes on every message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** Returns true when it handled the click. */
        boolean onMessageBubbleClick(EMMessage message, EaseMessageAdapter easeMessageAdapter);

        void onMessageBubbleLongClick(EMMessage message);

        /** Returns true when it handled the menu item (ITEM_FORBID or ITEM_CLOSE). */
        boolean onExtendMenuItemClick(int itemId, View view);

        /** Rows of its own for some messages, or null. */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected int identity;
    /** The user's role as set by {@link #setType(int)}. */
    protected int type;
    protected EMConversation conversation;
    public EaseChatMessageList messageList;

    protected EaseChatFragmentHelper chatFragmentHelper;
    protected ChatExternalCallback chatExternalCallback;

    private EditText inputView;
    private LinearLayout inputBar;
    private TextView stateHintView;
    private boolean chatClose;
    private boolean forbidChat;
    private boolean haveMoreData = true;
    private boolean pullRequested;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(final List<EMMessage> messages) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (EMMessage message : messages) {
                        if (!isOfThisConversation(message)) {
                            continue;
                        }
                        if (isResumed()) {
                            if (messageList != null) {
                                messageList.refreshSelectLast();
                            }
                        } else {
                            EaseUI.getInstance().getNotifier().onNewMsg(message);
                        }
                    }
                }
            });
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            refreshOnMainThread();
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
            refreshOnMainThread();
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            refreshOnMainThread();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            refreshOnMainThread();
        }
    };

    public void setChatFragmentListener(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    public void setChatExternalCallback(ChatExternalCallback chatExternalCallback) {
        this.chatExternalCallback = chatExternalCallback;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** true: the chat has ended and no more messages can be sent. */
    public void setChatClose(boolean close) {
        chatClose = close;
        updateInputState();
    }

    /** true: the user is muted and cannot send. */
    public void setForbidChat(boolean forbid) {
        forbidChat = forbid;
        updateInputState();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt("chatType", 1);
        toChatUsername = fragmentArgs.getString("userId");
        identity = fragmentArgs.getInt("identity", 0);
        chatClose = fragmentArgs.getBoolean("close", chatClose);
        EaseUI.getInstance().init(requireContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF2F2F2);

        messageList = new EaseChatMessageList(context);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        stateHintView = new TextView(context);
        stateHintView.setGravity(Gravity.CENTER);
        stateHintView.setTextColor(Color.GRAY);
        stateHintView.setPadding(0, dp(12), 0, dp(12));
        root.addView(stateHintView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setBackgroundColor(Color.WHITE);
        inputBar.setPadding(dp(8), dp(6), dp(8), dp(6));
        if (identity == 1) {
            inputBar.addView(newMenuButton(context, "禁言", ITEM_FORBID, "forbid"));
            inputBar.addView(newMenuButton(context, "结束", ITEM_CLOSE, "close"));
        }
        // In this stub the input bar sends text only; the kit's chat input menu also offers voice
        // recording, emojis and an extend menu for pictures and location.
        inputView = new EditText(context);
        inputView.setMaxLines(4);
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = inputView.getText().toString();
                if (!TextUtils.isEmpty(content.trim())) {
                    inputView.setText("");
                    sendTextMessage(content);
                }
            }
        });
        inputBar.addView(sendButton);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private Button newMenuButton(Context context, String text, final int itemId, final String action) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, v)) {
                    return;
                }
                if (chatExternalCallback != null) {
                    chatExternalCallback.chatExternal(action);
                }
            }
        });
        return button;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
        // the first page comes from the local store
        List<EMMessage> messages = conversation.getAllMessages();
        int loaded = messages.size();
        if (loaded < conversation.getAllMsgCount() && loaded < PAGE_SIZE) {
            conversation.loadMoreMsgFromDB(loaded == 0 ? null : messages.get(0).getMsgId(), PAGE_SIZE - loaded);
        }
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null
                        && chatFragmentHelper.onMessageBubbleClick(message, messageList.getAdapter());
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(username);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }

            @Override
            public void onResendClick(EMMessage message) {
                // In this stub the message is resent at once; the kit first shows a dialog that
                // asks the user to confirm the resend.
                message.setStatus(EMMessage.Status.CREATE);
                EMClient.getInstance().chatManager().sendMessage(message);
                messageList.refresh();
            }
        });
        messageList.init(toChatUsername, chatType,
                chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        // In this stub earlier messages load when the list comes to rest at its first row; the kit
        // loads them when the user pulls on the list's swipe refresh layout.
        messageList.getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0) {
                    loadEarlierMessages();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        updateInputState();
        sendPullBroadcast("pullinit", conversation.getAllMessages().isEmpty() ? null : conversation.getAllMessages().get(0));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (messageList != null) {
            messageList.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EaseChatRowVoice.stopPlayVoice();
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /** Loads a page of older messages from the local store, or asks the host to fetch one from the server. */
    private void loadEarlierMessages() {
        conversation = currentConversation();
        List<EMMessage> messages = conversation.getAllMessages();
        if (haveMoreData && !messages.isEmpty()) {
            List<EMMessage> earlier = conversation.loadMoreMsgFromDB(messages.get(0).getMsgId(), PAGE_SIZE);
            if (earlier.size() < PAGE_SIZE) {
                haveMoreData = false;
            }
            if (!earlier.isEmpty()) {
                messageList.refreshSeekTo(earlier.size() - 1);
                return;
            }
        }
        if (!pullRequested) {
            pullRequested = true;
            sendPullBroadcast("pullpage", messages.isEmpty() ? null : messages.get(0));
        }
    }

    /**
     * Shows the messages imported into the local store: all of them are loaded; "all" moves to the first (and
     * answers "pullsucceed"), "pullpage" keeps the place above the added ones, anything else moves to the last.
     */
    public void loadAllMessage(String ext) {
        if (messageList == null) {
            return;
        }
        conversation = currentConversation();
        List<EMMessage> messages = conversation.getAllMessages();
        int before = messages.size();
        int missing = conversation.getAllMsgCount() - before;
        if (missing > 0) {
            conversation.loadMoreMsgFromDB(before == 0 ? null : messages.get(0).getMsgId(), missing);
        }
        int added = conversation.getAllMessages().size() - before;
        pullRequested = false;
        haveMoreData = false;
        if (TextUtils.equals("all", ext)) {
            messageList.refreshSeekTo(0);
            sendPullBroadcast("pullsucceed", null);
        } else if (TextUtils.equals("pullpage", ext)) {
            messageList.refreshSeekTo(Math.max(added - 1, 0));
        } else {
            messageList.refreshSelectLast();
        }
    }

    /** Moves the list to its first message. */
    public void refreshtTop() {
        if (messageList != null) {
            messageList.refreshSeekTo(0);
        }
    }

    /** Back: closes the keyboard if it is open, else leaves the chat. */
    public void onBackPressed() {
        if (inputView != null && inputView.hasFocus()) {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0)) {
                inputView.clearFocus();
                return;
            }
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    private EMConversation currentConversation() {
        return EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
    }

    private boolean isOfThisConversation(EMMessage message) {
        String id = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
        return TextUtils.equals(id, toChatUsername) || TextUtils.equals(message.conversationId(), toChatUsername);
    }

    private void refreshOnMainThread() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (messageList != null) {
                    messageList.refresh();
                }
            }
        });
    }

    private void updateInputState() {
        if (inputBar == null) {
            return;
        }
        if (chatClose) {
            inputBar.setVisibility(View.GONE);
            stateHintView.setText("聊天已结束");
            stateHintView.setVisibility(View.VISIBLE);
        } else if (forbidChat) {
            inputBar.setVisibility(View.GONE);
            stateHintView.setText("您已被禁言");
            stateHintView.setVisibility(View.VISIBLE);
        } else {
            inputBar.setVisibility(View.VISIBLE);
            stateHintView.setVisibility(View.GONE);
        }
    }

    private void sendPullBroadcast(String action, EMMessage message) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(PULL_MESSAGE_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", action);
        if (message != null) {
            intent.putExtra("msg", message);
        }
        context.sendBroadcast(intent);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
