/*
 * Bridges the chat screen's view to the server for five chatroom operations: fetching the
 * ongoing-room state, closing a room, disabling one, pulling all its messages, and loading
 * material info. Each method builds or forwards a request entity, hands it to RequestHandler
 * together with a typed HttpTaskListener and the view, and reports the outcome back to the same
 * view from onResponse. A call counts as successful only when both the transport status passes
 * ResponseStatus.isSucceed and the body code equals Constants.COMPLETE; every other path shows the
 * server's msg. The view is the only shared state and is fixed at construction.
 */
package com.pritefen.live.ui.chat;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqChatMaterialInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatMessageEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomCloseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomDisableEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomGoingEntity;
import com.pritefen.live.protocol.entity.resp.RespChatMaterialiInfo;
import com.pritefen.live.protocol.entity.resp.RespChatMessageEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomCloseEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomDisableEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomGoingEntity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChatPresent implements ChatContract.Presenter {
    private ChatContract.View mChatView = null;
    private ExecutorService mCachedThreadPool = null;

    /**
     * Registers itself on the view right away, so the view can call back into this presenter as
     * soon as construction returns.
     */
    public ChatPresent(ChatContract.View view) {
        mCachedThreadPool = Executors.newCachedThreadPool();
        mChatView = view;
        mChatView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void chatroomGoing(String chatid) {
        // Unlike the close, disable and pull-all calls, this request does not show the loading
        // view first, so it never hides one either.
        RequestHandler.chatroomGoing(new ReqChatroomGoingEntity(chatid), new HttpTaskListener<RespChatroomGoingEntity>(RespChatroomGoingEntity.class) {
            @Override
            public void onResponse(RespChatroomGoingEntity o, ResponseStatus responseStatus) {
                // Three checks must all pass before completeChatroomGoing runs: transport success,
                // a COMPLETE body code, and a non-null data payload. Each failure branch shows the
                // message and switches to the error view, so a room with no data is treated the
                // same as a failed request.
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (o.code == Constants.COMPLETE) {
                        if (o.data != null) {
                            mChatView.completeChatroomGoing(o);
                        } else {
                            mChatView.showMessage(o.msg);
                            mChatView.showErrorView();
                        }
                    } else {
                        mChatView.showMessage(o.msg);
                        mChatView.showErrorView();
                    }
                } else {
                    mChatView.showMessage(o.msg);
                    mChatView.showErrorView();
                }
            }
        }, mChatView);
    }

    @Override
    public void chatroomDone(String chatid) {
        // The loading view shown here is hidden as the first step of onResponse, so it is
        // dismissed on both the success and failure branches.
        mChatView.showLoadingView();
        RequestHandler.chatroomClose(new ReqChatroomCloseEntity(chatid), new HttpTaskListener<RespChatroomCloseEntity>(RespChatroomCloseEntity.class) {
            @Override
            public void onResponse(RespChatroomCloseEntity o, ResponseStatus responseStatus) {
                mChatView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (o.code == Constants.COMPLETE) {
                        // Only a COMPLETE code reaches the view's completion hook; other codes
                        // show the server's message and leave the screen as it was, without an
                        // error view.
                        mChatView.completeChatroomClose(o);
                    } else {
                        mChatView.showMessage(o.msg);
                    }
                } else {
                    mChatView.showMessage(o.msg);
                }
            }
        }, mChatView);
    }

    @Override
    public void chatroomDisable(String chatid, String type) {
        // The type string travels unchanged into ReqChatroomDisableEntity alongside the chat id;
        // this presenter does not check its value.
        mChatView.showLoadingView();
        RequestHandler.chatroomDisable(new ReqChatroomDisableEntity(chatid, type), new HttpTaskListener<RespChatroomDisableEntity>(RespChatroomDisableEntity.class) {
            @Override
            public void onResponse(RespChatroomDisableEntity o, ResponseStatus responseStatus) {
                mChatView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (o.code == Constants.COMPLETE) {
                        mChatView.completeChatroomDisable(o);
                    } else {
                        mChatView.showMessage(o.msg);
                    }
                } else {
                    mChatView.showMessage(o.msg);
                }
            }
        }, mChatView);
    }

    @Override
    public void chatroomALLMessage(ReqChatMessageEntity reqChatMessageEntity) {
        mChatView.showLoadingView();
        // The caller builds the request entity, so paging or filter fields are whatever it sets;
        // this method only adds the loading-view handling and the result dispatch.
        RequestHandler.chatroomPullAll(reqChatMessageEntity, new HttpTaskListener<RespChatMessageEntity>(RespChatMessageEntity.class) {
            @Override
            public void onResponse(RespChatMessageEntity o, ResponseStatus responseStatus) {
                mChatView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (o.code == Constants.COMPLETE) {
                        mChatView.completeChatroomALLMessage(o);
                    } else {
                        mChatView.showMessage(o.msg);
                    }
                } else {
                    mChatView.showMessage(o.msg);
                }
            }
        }, mChatView);
    }

    @Override
    public void chatMaterialInfo(ReqChatMaterialInfoEntity reqChatMaterialInfoEntity) {
        RequestHandler.chatMaterial(reqChatMaterialInfoEntity, new HttpTaskListener<RespChatMaterialiInfo>(RespChatMaterialiInfo.class) {
            @Override
            public void onResponse(RespChatMaterialiInfo o, ResponseStatus responseStatus) {
                // The loading view is hidden here even though this method never shows it, so a
                // loading view opened by another call may be dismissed when this response arrives.
                mChatView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (o.code == Constants.COMPLETE) {
                        // The two true flags are passed on both code branches; a non-COMPLETE code
                        // passes null instead of the body, so the view must accept a null entity,
                        // and the message is shown after that call.
                        mChatView.completeChatMaterialInfo(true, true, o);
                    } else {
                        mChatView.completeChatMaterialInfo(true, true, null);
                        mChatView.showMessage(o.msg);
                    }
                } else {
                    // Only a transport failure switches to the error view here; a rejected code
                    // keeps the normal view.
                    mChatView.showErrorView();
                    mChatView.showMessage(o.msg);
                }
            }
        }, mChatView);
    }
}
