/*
 * Loads one video's details and a paged list of product videos for the video player screen,
 * reporting both to its view. The constructor registers the presenter with the view, each request
 * carries the view as its tag, and detach passes that view to RequestHandler.cancalTag. Detail
 * responses are checked before delivery, while list responses go to the view unchecked.
 */
package com.pritefen.live.ui.live.presenter;

import android.util.Log;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqProductVideoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespUserVideoListEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoDetailEntity;
import com.pritefen.live.ui.live.contract.VideoPlayerContract;

public class VideoPlayerPresenter implements VideoPlayerContract.Presenter {

    private final String TAG = VideoPlayerPresenter.class.getSimpleName();

    private VideoPlayerContract.View view;

    public VideoPlayerPresenter(VideoPlayerContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getVideoDetail(String videoId) {
        RequestHandler.getVideoDetail(new ReqVideoDetailEntity(videoId), new HttpTaskListener<RespVideoDetailEntity>(RespVideoDetailEntity.class) {
            @Override
            public void onResponse(RespVideoDetailEntity result, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    // Details reach the view only when the status succeeded and the code equals
                    // Constants.COMPLETE; otherwise the server message is shown along with the
                    // error view.
                    if (result.code == Constants.COMPLETE) {
                        view.completeVideoDetail(result.data, status);
                    } else {
                        view.showMessage(result.msg);
                        view.showErrorView();
                    }
                } else {
                    view.showMessage(result.msg);
                    view.showErrorView();
                }
            }
        }, view);
    }

    @Override
    public void getVideoList(String productId, String videoId, int p) {
        ReqProductVideoEntity reqProductVideoEntity = new ReqProductVideoEntity(videoId);
        reqProductVideoEntity.p = p;
        reqProductVideoEntity.size = 10;
        reqProductVideoEntity.merchandiseId = productId;
        RequestHandler.getProductVideoList(reqProductVideoEntity, new HttpTaskListener<RespUserVideoListEntity>(RespUserVideoListEntity.class) {
            @Override
            public void onResponse(RespUserVideoListEntity result, ResponseStatus status) {
                // Neither status nor code is checked here, so the view receives status and judges
                // the result itself. Any exception thrown while reading result.data or inside the
                // view is logged with its stack trace instead of leaving the callback.
                try {
                    view.completeVideoList(result.data,status);
                } catch (Exception e) {
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, view);
    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(view);
    }

    @Override
    public void start() {

    }
}
