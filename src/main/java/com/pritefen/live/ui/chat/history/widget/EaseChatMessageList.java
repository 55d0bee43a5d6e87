package com.pritefen.live.ui.chat.history.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pritefen.live.R;
import com.pritefen.live.enviroment.ConstantsCode;
import com.pritefen.live.ui.chat.history.adapter.YHDXEaseMessageAdapter;
import com.pritefen.live.ui.chat.history.entity.YHDXBaseMessage;
import com.pritefen.live.ui.chat.history.widget.chatrow.EaseCustomChatRowProvider;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

/**
 * The history message list: a pull-to-refresh paging list with the message adapter. Call
 * init before anything else; the adapter exists from then on.
 */
public class EaseChatMessageList extends RelativeLayout {

    protected Context context;
    protected PullToRefreshPagingListView swipeRefreshLayout;
    protected PagingListView listView;
    protected String toChatUsername;
    protected int chatType;

    public YHDXEaseMessageAdapter messageAdapter;

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.ease_chat_message_list, this);
        swipeRefreshLayout = findViewById(R.id.pullToRefresh);
        PullToRefreshHelper.setLoadingDrawable(swipeRefreshLayout, getResources());
        listView = swipeRefreshLayout.getRefreshableView();
    }

    /**
     * @param toChatUsername        the chat room (or user) the history belongs to
     * @param chatType              ConstantsCode.CHATTYPE_*
     * @param customChatRowProvider extra row kinds, may be null
     */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        this.toChatUsername = toChatUsername;
        this.chatType = chatType;
        messageAdapter = new YHDXEaseMessageAdapter(context, toChatUsername, chatType, listView);
        messageAdapter.setShowAvatar(true);
        // Nicknames tell the speakers of a group or room apart.
        messageAdapter.setShowUserNick(chatType != ConstantsCode.CHATTYPE_SINGLE);
        messageAdapter.setCustomChatRowProvider(customChatRowProvider);
        listView.setAdapter(messageAdapter);
    }

    /**
     * Refreshes the list and then moves it to the given row.
     */
    public void refreshSeekTo(int position) {
        if (messageAdapter != null) {
            messageAdapter.refreshSeekTo(position);
        }
    }

    public PagingListView getListView() {
        return listView;
    }

    public PullToRefreshPagingListView getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        if (messageAdapter != null) {
            messageAdapter.setItemClickListener(listener);
        }
    }

    /**
     * Clicks on a row's parts. onBubbleClick returns true when it handled the click, so the row
     * does not handle it too.
     */
    public interface MessageListItemClickListener {
        boolean onBubbleClick(YHDXBaseMessage message);

        void onBubbleLongClick(YHDXBaseMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);
    }
}
