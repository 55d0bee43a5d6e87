/*
 * Loads a product's videos page by page for a VideoListContract view, sending the product id, page
 * number and page size through RequestHandler tagged with the view. Each reply first hides the
 * loading view. On success it passes the status and the reply's data on, and otherwise it shows
 * the error view and the server message.
 */
package com.pritefen.live.ui.home.presenter;

import android.util.Log;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqProductVideoEntity;
import com.pritefen.live.protocol.entity.resp.RespUserVideoListEntity;
import com.pritefen.live.ui.home.contract.VideoListContract;

/**
 * 视频列表
 */

public class VideoListPresenter implements VideoListContract.Presenter{

    private final String TAG = VideoListPresenter.class.getSimpleName();

    private VideoListContract.View view;

    public VideoListPresenter(VideoListContract.View view){
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getVideoList(String productId, int currentPageNo, int pageSize) {
        RequestHandler.getProductVideoList(new ReqProductVideoEntity(productId, currentPageNo, pageSize), new HttpTaskListener<RespUserVideoListEntity>(RespUserVideoListEntity.class) {
            @Override
            public void onResponse(RespUserVideoListEntity response, ResponseStatus status) {
                try {
                    // Hidden before the status check, so the loading view goes away on every reply
                    // path.
                    view.hideLoadingView();
                    if (ResponseStatus.isSucceed(status)){
                        if (response.code == Constants.COMPLETE){
                            // Only response.data reaches the view, not the outer response, and
                            // only when the code is Constants.COMPLETE.
                            view.completeVideoList(status, response.data);
                        }else{
                            view.showErrorView();
                            view.showMessage(response.msg);
                        }
                    }else{
                        view.showErrorView();
                        view.showMessage(response.msg);
                    }
                }catch (Exception e){
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, view);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels by the view tag that getVideoList uses.
        RequestHandler.cancalTag(view);
    }
}
