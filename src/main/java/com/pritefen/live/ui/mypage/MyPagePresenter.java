/*
 * Loads and edits the current user's profile through RequestHandler and reports each result to the
 * view. getUserInfo is the entry point: on a good reply it updates the view, stores the user in
 * LoginEngine and then starts three further requests, whose replies reach the view separately and
 * in any order. Every request passes the view as its tag, so detach cancels all pending ones at
 * once. A failed or empty reply reaches the view as a null argument.
 */
package com.pritefen.live.ui.mypage;

import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqEditInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespEditinfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGrowUpEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.live.protocol.entity.resp.RespUserInfoEntity;

public class MyPagePresenter implements MyPageContract.Presenter {
    public MyPageContract.View mMyPageView;

    /**
     * Registers itself with the view during construction, so the view holds this presenter from
     * the moment the object exists.
     */
    public MyPagePresenter(MyPageContract.View myPageView) {
        this.mMyPageView = myPageView;
        this.mMyPageView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
        // Cancels by the same view object that each request below passes as its last argument.
        RequestHandler.cancalTag(mMyPageView);
    }

    @Override
    public void getUserInfo() {
        ReqUserInfoEntity reqEntity = new ReqUserInfoEntity();

        RequestHandler.salerInfo(reqEntity, new HttpTaskListener<RespUserInfoEntity>(RespUserInfoEntity.class) {
            @Override
            public void onResponse(RespUserInfoEntity obj, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    // Success needs a succeeded status, a non-null body, a code equal to
                    // Constants.COMPLETE and non-null data; anything else calls
                    // completeUserInfo(null) and shows status.msg.
                    if (obj != null && obj.code == Constants.COMPLETE && obj.data != null) {
                        mMyPageView.completeUserInfo(obj.data);
                        // The view is updated before LoginEngine stores the user, and the three
                        // follow-up requests start only after both, so they never run after a
                        // failed profile load.
                        LoginEngine.setUserInfo(obj.data);
                        // The three follow-ups are sent back to back without waiting on each
                        // other; each reply goes to its own view method.
                        getZXSWXInfo();
                        getManagerInfo();
                        getGrowUpInfo();
                    } else {
                        mMyPageView.completeUserInfo(null);
                        mMyPageView.showMessage(status.msg);
                    }
                } else {
                    mMyPageView.completeUserInfo(null);
                    mMyPageView.showMessage(obj.msg);
                }
            }
        }, mMyPageView);
    }

    @Override
    public void editinfo(String avatar, String nickname) {
        // Loading is shown before the request, and hideLoadingView runs first in the callback on
        // every branch, so the indicator is removed whatever the outcome.
        mMyPageView.showLoadingView();
        ReqEditInfoEntity reqEntity = new ReqEditInfoEntity(avatar, nickname);
        RequestHandler.editinfo(reqEntity, new HttpTaskListener<RespEditinfoEntity>(RespEditinfoEntity.class) {
            @Override
            public void onResponse(RespEditinfoEntity obj, ResponseStatus status) {
                mMyPageView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    // Unlike getUserInfo, success here only needs non-null data; the code field is
                    // not checked.
                    if (obj != null && obj.data != null) {
                        mMyPageView.completeEditinfo();
                    } else {
                        mMyPageView.showMessage(status.msg);
                    }
                } else {
                    mMyPageView.showMessage(obj.msg);
                }
            }
        }, mMyPageView);
    }

    @Override
    public void getZXSWXInfo() {
        ReqNullEntity reqEntity = new ReqNullEntity();
        // Both a failed status and an empty body lead to completeZXSWXInfo(null) with no message
        // shown, so the view has to treat null as no card data.
        RequestHandler.getSelectionWXCard(reqEntity, new HttpTaskListener<RespSelectionWXCardEntity>(RespSelectionWXCardEntity.class) {
            @Override
            public void onResponse(RespSelectionWXCardEntity obj, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (obj != null && obj.data != null) {
                        mMyPageView.completeZXSWXInfo(obj.data);
                    } else {
                        mMyPageView.completeZXSWXInfo(null);
                    }
                } else {
                    mMyPageView.completeZXSWXInfo(null);
                }
            }
        }, mMyPageView);
    }

    @Override
    public void getManagerInfo() {
        ReqNullEntity reqEntity = new ReqNullEntity();
        // RespSelectionWXCardEntity also serves as the reply type here, so the manager data passed
        // to completeManagerInfo has the same shape as the card data.
        RequestHandler.getManagerInfo(reqEntity, new HttpTaskListener<RespSelectionWXCardEntity>(RespSelectionWXCardEntity.class) {
            @Override
            public void onResponse(RespSelectionWXCardEntity obj, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (obj != null && obj.data != null) {
                        mMyPageView.completeManagerInfo(obj.data);
                    } else {
                        mMyPageView.completeManagerInfo(null);
                    }
                } else {
                    mMyPageView.completeManagerInfo(null);
                }
            }
        }, mMyPageView);
    }

    @Override
    public void getGrowUpInfo() {
        ReqNullEntity reqEntity = new ReqNullEntity();
        // Follows the same pattern as the two methods above: any failure or missing data gives
        // completeGrowUpInfo(null) and no message.
        RequestHandler.getGrowUpInfo(reqEntity, new HttpTaskListener<RespGrowUpEntity>(RespGrowUpEntity.class) {
            @Override
            public void onResponse(RespGrowUpEntity obj, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (obj != null && obj.data != null) {
                        mMyPageView.completeGrowUpInfo(obj.data);
                    } else {
                        mMyPageView.completeGrowUpInfo(null);
                    }
                } else {
                    mMyPageView.completeGrowUpInfo(null);
                }
            }
        }, mMyPageView);
    }
}
