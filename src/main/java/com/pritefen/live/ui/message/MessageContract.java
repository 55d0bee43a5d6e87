/*
 * Declares the presenter and view interfaces for three paged lists: the message list, the detail
 * list of one message type, and seller stories. The presenter starts each load with an isLoad
 * flag. The view has one complete callback per list, and each callback gets a refresh flag, a
 * more-pages flag and that list's response page.
 */
package com.pritefen.live.ui.message;

import com.pritefen.live.protocol.entity.resp.RespMessageListsEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageTypelistsEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

/**
 * 消息列表、消息详情、寻味师故事
 */
public class MessageContract {

    /**
     * Each list keeps its own page counter in the presenter.
     */
    public interface Presenter extends BasePresenter {
        // 消息列表
        void loadMessageLists(boolean isLoad);

        // 某一类消息的详情列表
        void loadMessageLists(boolean isLoad, String type, String messageid);

        // 寻味师故事
        void loadSellerStory(boolean isLoad, String messageid);
    }

    /**
     * A null entity means the page came back empty.
     */
    public interface View extends BaseView<MessageContract.Presenter> {
        void completeMessageLists(boolean isRefresh, boolean hasMore, RespMessageListsEntity.RespMessage entity);

        void completeMessageListsDetails(boolean isRefresh, boolean hasMore, RespMessageTypelistsEntity.ResMessageTypelists entity);

        void completeSellerStory(boolean isRefresh, boolean hasMore, RespSellerStoryEntity.ResSellerStory entity);
    }
}
