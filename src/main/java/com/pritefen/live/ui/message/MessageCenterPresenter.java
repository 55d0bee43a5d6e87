/*
 * Sends the message center requests through RequestHandler and routes each answer back to the view
 * it was built with. The constructor registers the presenter on the view, and every request passes
 * the view as its tag so detach can cancel them together. A successful response with code COMPLETE
 * hides the loading view and is passed on. Any other outcome shows a toast and, where required,
 * the error view.
 */
package com.pritefen.live.ui.message;

import android.util.Log;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqMessageCenterListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMessageCenterTitleEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageCenterListEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageCenterTitleEntity;

public class MessageCenterPresenter implements MessageCenterContract.Presenter {
    private final String TAG;
    private MessageCenterContract.View mView;

    public MessageCenterPresenter(MessageCenterContract.View view) {
        TAG = MessageCenterPresenter.class.getSimpleName();
        this.mView = view;
        // Once this runs, the fragment's presenter field is set and its reqLoad calls start
        // sending requests.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels by the view tag, which each request here passes as its last argument.
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void getMessageCenterTitleList() {
        // The title request shows the loading view itself, and its failures always switch to the
        // error view.
        mView.showLoadingView();
        ReqMessageCenterTitleEntity req = new ReqMessageCenterTitleEntity();
        RequestHandler.getMessageCenterTitleList(req, new HttpTaskListener<RespMessageCenterTitleEntity>(RespMessageCenterTitleEntity.class) {
            @Override
            public void onResponse(RespMessageCenterTitleEntity respEntity, ResponseStatus status) {
                try {
                    if (ResponseStatus.isSucceed(status)) {
                        if (respEntity.code == Constants.COMPLETE) {
                            mView.hideLoadingView();
                            mView.completeMessageCenterTitleList(respEntity);
                        } else {
                            mView.showErrorView();
                            mView.showMessage(respEntity.msg);
                        }
                    } else {
                        mView.showErrorView();
                        mView.showMessage(respEntity.msg);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, mView);
    }

    @Override
    public void getMessageCenterList(int type, boolean first, String offset, int size) {
        ReqMessageCenterListEntity req = new ReqMessageCenterListEntity(type, offset, size);
        RequestHandler.getMessageCenterItemList(req, new HttpTaskListener<RespMessageCenterListEntity>(RespMessageCenterListEntity.class) {
            @Override
            public void onResponse(RespMessageCenterListEntity respEntity, ResponseStatus status) {
                try {
                    if (ResponseStatus.isSucceed(status)) {
                        if (respEntity.code == Constants.COMPLETE) {
                            // The loading view is hidden before the list is delivered, so an empty
                            // prompt shown by the fragment afterwards stays visible.
                            mView.hideLoadingView();
                            mView.completeMessageCenterList(respEntity, first);
                        } else {
                            if(first){
                                mView.showErrorView();
                            }
                            mView.showMessage(respEntity.msg);
                        }
                    } else {
                        if(first){
                            mView.showErrorView();
                        }
                        mView.showMessage(respEntity.msg);
                    }
                } catch (Exception e) {
                    // Any exception raised while handling the response or calling the view is
                    // logged here and not rethrown.
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, mView);
    }
}
