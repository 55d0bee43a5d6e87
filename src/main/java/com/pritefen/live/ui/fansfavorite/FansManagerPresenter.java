/*
 * Manages four independently paged lists (subscribed users, fans, the user's own videos and videos
 * under review) plus one-shot subscribe and cancel-subscribe requests, all reported back to a
 * single view. Each paged load either resets its own counter to 1 or advances it by one, then
 * sends a request for 20 items tagged with the view. The callback tells the view whether another
 * page exists by comparing the counter with the server's totalPages. On an error it rolls the
 * counter back so the same page is requested again. detach cancels every request still carrying
 * the view's tag.
 */
package com.pritefen.live.ui.fansfavorite;

import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqCancelSubscribeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMyVideosEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSubscribersEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSubscribesEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoMyVideosEntity;
import com.pritefen.live.protocol.entity.resp.ResSubscribeEntity;
import com.pritefen.live.protocol.entity.resp.ReseVideoMyVideoEntity;
import com.pritefen.live.protocol.entity.resp.ReseVideoMyVideosCheckEntity;
import com.pritefen.live.protocol.entity.resp.RespListSubscribersEntity;

public class FansManagerPresenter implements FansManagerContract.Presenter{

    /**
     * Page counters, one per list, 1-based once refreshed. Starting at 0 means a first non-refresh
     * load still requests page 1 (0 + 1). They are touched only on the calling thread and in the
     * response callbacks.
     */
    private int mFansIndex = 0;
    private int msubscribedIndex = 0;
    /**
     * Receives every result and also serves as the request tag, which is how detach finds this
     * presenter's pending calls.
     */
    private FansManagerContract.View mView;
    private int mMyVideosIndex = 0;
    private int mverifyVideosIndex = 0;

    /**
     * Wires the pair both ways, so the view can only start loads after this constructor has run.
     */
    public FansManagerPresenter(FansManagerContract.View view){
        mView = view;
        mView.setPresenter(this);

    }


    @Override
    public void start() {
    }

    @Override
    public void detach() {
        // Cancels requests tagged with the view from any method below, so no callback reaches a
        // view that has been torn down.
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void loadSubscribe(final boolean refresh) {
        // Refresh restarts at page 1. Load-more advances: for example, a counter of 2 requests
        // page 3.
        if(refresh){
            msubscribedIndex = 1;
        }else{
            msubscribedIndex++;
        }
        // Asks for 20 items per page; the final mView argument is the tag that detach uses for
        // cancellation.
        RequestHandler.subscribers(new ReqSubscribersEntity(msubscribedIndex, 20), new HttpTaskListener<RespListSubscribersEntity>(RespListSubscribersEntity.class) {
            @Override
            public void onResponse(final RespListSubscribersEntity object, ResponseStatus responseStatus) {
                boolean isLoadMore = false;
                if (ResponseStatus.isSucceed(responseStatus)) {
                    // A transport success whose code is not COMPLETE is treated as a failure in
                    // the else branch.
                    if(object.code == Constants.COMPLETE){
                        // An empty or missing page reports no data and no further pages, and keeps
                        // the counter as it is rather than rolling it back.
                        if(object.data == null || object.data.data == null || object.data.data.size() <= 0){
                            mView.completeSubscribe(refresh,false,null);
                            return;
                        }
                        // More pages exist only while the counter is below totalPages. With
                        // totalPages 3, page 2 gives true and page 3 gives false.
                        if(msubscribedIndex < object.data.totalPages){
                            isLoadMore = true;
                        }
                        mView.completeSubscribe(refresh,isLoadMore,object);
                    }else{
                        // Undoes the increment so that the next load-more asks for this same page
                        // again. For example, a failed page 3 leaves the counter at 2.
                        msubscribedIndex--;
                        mView.showMessage(object.msg);
                        mView.completeSubscribe(refresh,false,null);
                    }
                } else {
                    // A failed request takes the same rollback and message path as a server-side
                    // failure code.
                    msubscribedIndex--;
                    mView.showMessage(object.msg);
                    mView.completeSubscribe(refresh,false,null);
                }
            }
        }, mView);
    }

    @Override
    public void loadFans(final boolean refresh) {
        // Uses the same paging flow as loadSubscribe, but with its own counter, the fans endpoint
        // and completeFans, so the two lists never disturb each other's page.
        if(refresh){
            mFansIndex = 1;
        }else{
            mFansIndex++;
        }
        RequestHandler.fans(new ReqSubscribersEntity(mFansIndex, 20), new HttpTaskListener<RespListSubscribersEntity>(RespListSubscribersEntity.class) {
            @Override
            public void onResponse(final RespListSubscribersEntity object, ResponseStatus responseStatus) {
                boolean isLoadMore = false;
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if(object.code == Constants.COMPLETE){
                        if(object.data == null || object.data.data == null || object.data.data.size() <= 0){
                            mView.completeFans(refresh,false,null);
                            return;
                        }
                        if(mFansIndex < object.data.totalPages){
                            isLoadMore = true;
                        }
                        mView.completeFans(refresh,isLoadMore,object);
                    }else{
                        mFansIndex--;
                        mView.showMessage(object.msg);
                        mView.completeFans(refresh,false,null);
                    }
                } else {
                    mFansIndex--;
                    mView.showMessage(object.msg);
                    mView.completeFans(refresh,false, null);
                }
            }
        }, mView);
    }

    @Override
    public void myVideos(final boolean refresh, int type, int sort) {
        // Uses the same paging flow again, with mMyVideosIndex and completeVideos.
        if (refresh){
            mMyVideosIndex=1;
        }else {
            mMyVideosIndex++;
        }
        // The request carries the logged-in user's id as a string, so getUser() must return a user
        // here. type and sort are passed through unchanged.
        RequestHandler.videoMyVideos(new ReqMyVideosEntity(LoginEngine.getUser().userid+"", mMyVideosIndex, 20, type, sort), new HttpTaskListener<ReseVideoMyVideoEntity>(ReseVideoMyVideoEntity.class) {
            @Override
            public void onResponse(final ReseVideoMyVideoEntity object, ResponseStatus responseStatus) {
                boolean isLoadMore = false;
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if(object.code == Constants.COMPLETE){
                        if(object.data == null
                                || object.data.data == null
                                || object.data.data.size() <= 0){
                            mView.completeVideos(refresh,false,null);
                            return;
                        }
                        if(mMyVideosIndex < object.data.totalPages){
                            isLoadMore = true;
                        }
                        mView.completeVideos(refresh,isLoadMore,object);
                    }else{
                        mMyVideosIndex--;
                        mView.showMessage(object.msg);
                        mView.completeVideos(refresh,false,null);
                    }
                } else {
                    mMyVideosIndex--;
                    mView.showMessage(object.msg);
                    mView.completeVideos(refresh,false,null);
                }
            }
        }, mView);

    }

    @Override
    public void verifyVideos(final boolean refresh) {
        // Uses the same paging flow for videos under review. This request carries only the page
        // and the size, with no user id, type or sort.
        if (refresh){
            mverifyVideosIndex=1;
        }else {
            mverifyVideosIndex++;
        }
        RequestHandler.videoVerifyvideos(new ReqVideoMyVideosEntity(mverifyVideosIndex,20), new HttpTaskListener<ReseVideoMyVideosCheckEntity>(ReseVideoMyVideosCheckEntity.class) {
            @Override
            public void onResponse(final ReseVideoMyVideosCheckEntity object, ResponseStatus responseStatus) {
                boolean isLoadMore = false;
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if(object.code == Constants.COMPLETE){
                        if(object.data == null
                                || object.data.data == null
                                || object.data.data.size() <= 0){
                            mView.completeVerifyVideos(refresh,false,null);
                            return;
                        }
                        if(mverifyVideosIndex < object.data.totalPages){
                            isLoadMore = true;
                        }
                        mView.completeVerifyVideos(refresh,isLoadMore,object);
                    }else{
                        mverifyVideosIndex--;
                        mView.showMessage(object.msg);
                        mView.completeVerifyVideos(refresh,false,null);
                    }
                } else {
                    mverifyVideosIndex--;
                    mView.showMessage(object.msg);
                    mView.completeVerifyVideos(refresh,false,null);
                }
            }
        }, mView);
    }

    @Override
    public void subscribes(String id) {
        // A one-shot request with no paging state. Success is reported as a flag, and failure text
        // goes straight to a toast instead of through the view's showMessage.
        RequestHandler.subscribedSubscribe(new ReqSubscribesEntity(id), new HttpTaskListener<ResSubscribeEntity>(ResSubscribeEntity.class) {
            @Override
            public void onResponse(ResSubscribeEntity object, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if(object.code == Constants.COMPLETE){
                        mView.completeSubscribe(true);
                    }else{
                        mView.completeSubscribe(false);
                        ToastUtils.showToast(object.msg);
                    }
                } else {
                    mView.completeSubscribe(false);
                    ToastUtils.showToast(object.msg);
                }
            }
        }, mView);
    }

    @Override
    public void cancelSubscribe(String id) {
        // Mirrors subscribes, using the cancel endpoint and completeCancelSubscribe.
        RequestHandler.subscribedCancelsubscribe(new ReqCancelSubscribeEntity(id), new HttpTaskListener<ResSubscribeEntity>(ResSubscribeEntity.class) {
            @Override
            public void onResponse(ResSubscribeEntity object, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if(object.code == Constants.COMPLETE){
                        mView.completeCancelSubscribe(true);
                    }else{
                        mView.completeCancelSubscribe(false);
                        ToastUtils.showToast(object.msg);
                    }
                } else {
                    mView.completeCancelSubscribe(false);
                    ToastUtils.showToast(object.msg);
                }
            }
        }, mView);
    }
}
