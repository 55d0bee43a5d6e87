/*
 * Loads pages of the users the current user follows and reports them to the attention view. The
 * constructor registers this presenter with the view, and each request is tagged with the view, so
 * detach cancels the requests still pending. A successful call whose code is COMPLETE passes the
 * data list to the view. A failed call or any other code shows the response message and the error
 * view.
 */
package com.pritefen.live.ui.live.presenter;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqUserSubscribeListEntity;
import com.pritefen.live.protocol.entity.resp.RespFocusUserListEntity;
import com.pritefen.live.ui.live.contract.AttentionContract;

/**
 * 直播关注页面Presenter
 *
 */

public class AttentionPresenter implements AttentionContract.Presenter {
    private final String TAG = AttentionPresenter.class.getSimpleName();
    private AttentionContract.View view;

    public AttentionPresenter(AttentionContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detach() {
        // Cancels every pending request tagged with this view, including the user list request.
        RequestHandler.cancalTag(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getAttentionUserList(int page) {
        // Pages are requested ten users at a time; the view is the request tag used by detach.
        RequestHandler.getUserSubscribeUsers(new ReqUserSubscribeListEntity(page, 10), new HttpTaskListener<RespFocusUserListEntity>
                (RespFocusUserListEntity.class) {
            @Override
            public void onResponse(RespFocusUserListEntity object, ResponseStatus errorInfo) {
                if (ResponseStatus.isSucceed(errorInfo)) {
                    if (object.code == Constants.COMPLETE){
                        view.completeAttentionUserList(object.data, errorInfo);
                    }else {
                        view.showMessage(object.msg);
                        view.showErrorView();
                    }
                } else {
                    view.showMessage(object.msg);
                    view.showErrorView();
                }
            }
        },view);
    }
}
