/*
 * Defines the chat screen's presenter and view pair. Each presenter request method has a matching
 * complete callback on the view that receives the parsed response entity. For example,
 * chatroomDone is answered by completeChatroomClose, and chatMaterialInfo by
 * completeChatMaterialInfo.
 */
package com.pritefen.live.ui.chat;

import com.pritefen.live.protocol.entity.reqeust.ReqChatMaterialInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatMessageEntity;
import com.pritefen.live.protocol.entity.resp.RespChatMaterialiInfo;
import com.pritefen.live.protocol.entity.resp.RespChatMessageEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomCloseEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomDisableEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class ChatContract {

    /**
     * Implemented by the screen. BaseView is typed with Presenter, so the view is tied to this
     * contract's presenter.
     */
    public interface View extends BaseView<Presenter> {
        //获取全部消息成功
        void completeChatroomALLMessage(RespChatMessageEntity respChatMessageEntity);

        //获取正在直播消息成功
        void completeChatroomGoing(RespChatroomGoingEntity respChatroomGoingEntity);

        //获取禁言消息成功
        void completeChatroomDisable(RespChatroomDisableEntity respChatroomDisableEntity);

        //获取收尾直播消息成功
        void completeChatroomClose(RespChatroomCloseEntity respChatroomCloseEntity);
        //物料详情
        void completeChatMaterialInfo(boolean isPlayOrder, boolean isReconnect, RespChatMaterialiInfo respChatMaterialiInfo);
    }

    /**
     * Requests take either a request entity or a chat id string. chatroomDisable also takes a type
     * string.
     */
    public interface Presenter extends BasePresenter {
        //获取全部消息
        void chatroomALLMessage(ReqChatMessageEntity reqChatMessageEntity);

        //获取正在直播消息
        void chatroomGoing(String chatid);

        //获取正在禁言消息
        void chatroomDisable(String chatid, String type);

        //获取收尾直播消息
        void chatroomDone(String chatid);

        //物料详情
        void chatMaterialInfo(ReqChatMaterialInfoEntity reqChatMaterialInfoEntity);

    }
}
