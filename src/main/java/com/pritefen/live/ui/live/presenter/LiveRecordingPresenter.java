/*
 * Loads a live room's details for the recording screen and reports the outcome to its view. The
 * constructor registers the presenter with the view, getLiveRoomInfoData sends the request with
 * the view as its tag, and the listener either hands the response to the view or shows an error
 * and records a tracking event. detach passes that same view to RequestHandler.cancalTag.
 */
package com.pritefen.live.ui.live.presenter;

import com.pritefen.live.AppContext;
import com.pritefen.live.engine.TrackUMEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseCallback;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveRoomInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveRoomInfoEntity;
import com.pritefen.live.ui.live.contract.LiveRecordingContract;

import java.util.HashMap;
import java.util.Map;

public class LiveRecordingPresenter implements LiveRecordingContract.Presenter {

    private final String TAG = LiveRecordingPresenter.class.getSimpleName();

    private LiveRecordingContract.View view;

    public LiveRecordingPresenter(LiveRecordingContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getLiveRoomInfoData(String liveRoomId) {
        HttpTaskListener httpTaskListener = new HttpTaskListener<RespLiveRoomInfoEntity>(RespLiveRoomInfoEntity.class) {
            @Override
            public void onResponse(RespLiveRoomInfoEntity result, ResponseStatus status) {
                // Success needs both a succeeded transport status and a response code equal to
                // Constants.COMPLETE; if either check fails, the error branch runs.
                if (ResponseStatus.isSucceed(status) && result.code == Constants.COMPLETE) {
                    view.completeLiveRoomInfoData(result, status);
                } else {
                    view.showMessage(result.msg);
                    view.showErrorView();

                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put("room_id", liveRoomId);
                    // netState 2 maps to the no-network label, 0 maps to "wifi", and any other
                    // value maps to "4g".
                    hashMap.put("net_status", AppContext.getApp().netState == 2 ? "无网络" : AppContext.getApp().netState == 0 ? "wifi" : "4g");
                    hashMap.put("error_info", "/live-broadcast/liveInfo 接口报错" + status.msg);
                    TrackUMEngine.getInstante().track("live_push_error", hashMap);
                }
            }
        };
        // The listener is passed twice, once directly and once wrapped in a ResponseCallback, and
        // the view serves as the tag that detach later uses.
        RequestHandler.getLiveRoomInfo(new ReqLiveRoomInfoEntity(liveRoomId), httpTaskListener, view, new ResponseCallback(httpTaskListener));
    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(view);
    }

    @Override
    public void start() {

    }
}
