/*
 * Fetches summary data for a live room after its broadcast ends and reports it to the finish view.
 * The constructor registers the presenter with the view, and the request is tagged with the view
 * so detach can cancel it. The data reaches the view only when the call succeeds and the code is
 * COMPLETE; otherwise the response message and the error view are shown.
 */
package com.pritefen.live.ui.live.presenter;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveRoomInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveRoomCloseInfoEntity;
import com.pritefen.live.ui.live.contract.LiveRecordingFinishContract;

public class LiveRecordingFinishPresenter implements LiveRecordingFinishContract.Presenter {
    private final String TAG = LiveRecordingFinishPresenter.class.getSimpleName();
    private LiveRecordingFinishContract.View view;

    public LiveRecordingFinishPresenter(LiveRecordingFinishContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detach() {
        // Cancels the close-info request if it is still pending for this view.
        RequestHandler.cancalTag(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getLiveRecordingFinishData(String liveId, String roomId) {
        // Both the live id and the room id identify the closed broadcast in the request.
        RequestHandler.getLiveRoomCloseInfo(new ReqLiveRoomInfoEntity(liveId, roomId), new HttpTaskListener<RespLiveRoomCloseInfoEntity>
                (RespLiveRoomCloseInfoEntity.class) {
            @Override
            public void onResponse(RespLiveRoomCloseInfoEntity object, ResponseStatus errorInfo) {
                if (ResponseStatus.isSucceed(errorInfo)) {
                    if (object.code == Constants.COMPLETE){
                        view.completeLiveRecordingFinishData(object, errorInfo);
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
