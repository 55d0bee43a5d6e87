package com.pritefen.live.ui.chat.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.hyphenate.chat.EMMessage;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.enviroment.ConstantsCode;
import com.pritefen.live.protocol.entity.RespYHDXHXMessageEntity;
import com.pritefen.live.ui.chat.history.adapter.YHDXEaseMessageAdapter;
import com.pritefen.live.ui.chat.history.entity.YHDXBaseMessage;
import com.pritefen.live.ui.chat.history.widget.EaseChatMessageList;
import com.pritefen.live.ui.chat.history.widget.chatrow.EaseCustomChatRowProvider;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

/**
 * 聊天历史记录。The messages come from the server page by page through LoadData: pull to refresh
 * loads the first page again, scrolling to the end loads the next one. Clicks on the rows go to
 * the EaseChatFragmentHelper.
 * Arguments: ConstantsCode.EXTRA_USER_ID (the chat room), ConstantsCode.EXTRA_CHAT_TYPE.
 */
public class EaseHistoryChatFragment extends BaseFragment {

    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;

    protected EaseChatMessageList messageList;
    protected PagingListView listView;
    protected PullToRefreshPagingListView swipeRefreshLayout;

    /**
     * True while a next page is being loaded; the loader clears it when the page is in.
     */
    protected boolean isloading;
    protected boolean haveMoreData = true;

    protected EaseChatFragmentHelper chatFragmentHelper;
    protected LoadData loadData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        messageList = new EaseChatMessageList(getActivity());
        return messageList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentArgs = getArguments();
        if (fragmentArgs != null) {
            chatType = fragmentArgs.getInt(ConstantsCode.EXTRA_CHAT_TYPE, ConstantsCode.CHATTYPE_GROUP);
            toChatUsername = fragmentArgs.getString(ConstantsCode.EXTRA_USER_ID);
        } else {
            chatType = ConstantsCode.CHATTYPE_GROUP;
        }
        setUpView();
    }

    protected void setUpView() {
        messageList.init(toChatUsername, chatType,
                chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        listView = messageList.getListView();
        swipeRefreshLayout = messageList.getSwipeRefreshLayout();
        setListItemClickListener();

        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                if (loadData != null) {
                    loadData.loadData(true);
                } else {
                    swipeRefreshLayout.onRefreshComplete();
                }
            }
        });
        listView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                if (loadData == null || isloading || !haveMoreData) {
                    return;
                }
                isloading = true;
                loadData.loadData(false);
            }
        });

        if (loadData != null) {
            loadData.afterView();
        }
    }

    protected void setListItemClickListener() {
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(YHDXBaseMessage message) {
                if (chatFragmentHelper != null) {
                    return chatFragmentHelper.onMessageBubbleClick(message, messageList.messageAdapter);
                }
                return false;
            }

            @Override
            public void onBubbleLongClick(YHDXBaseMessage message) {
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
        });
    }

    /**
     * Set it before the view is created, so the custom row provider is asked for in time.
     */
    public void setChatFragmentListener(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    public void setCallback(LoadData loadData) {
        this.loadData = loadData;
    }

    /**
     * What the host does with the chat: message attributes, rows, and clicks.
     */
    public interface EaseChatFragmentHelper {
        /**
         * Sets the attributes a message carries when it is sent.
         */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /**
         * @return true when the click was handled here, so the row does not handle it
         */
        boolean onMessageBubbleClick(YHDXBaseMessage message, YHDXEaseMessageAdapter adapter);

        void onMessageBubbleLongClick(YHDXBaseMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        /**
         * Extra row kinds, or null.
         */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    /**
     * Loads the history pages.
     */
    public interface LoadData {
        /**
         * The list is ready: load the first page.
         */
        void afterView();

        /**
         * @param isLoadNewIdex true for the first page again, false for the next page
         */
        void loadData(boolean isLoadNewIdex);

        /**
         * A page is in. It must stop the refresh, clear isloading and set haveMoreData.
         */
        void compeleteLoadData(boolean clear, RespYHDXHXMessageEntity result);
    }
}
