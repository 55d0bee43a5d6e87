/*
 * Requests the closing data for one live session, keyed by both a live id and a room id, and
 * returns it through completeLiveRecordingFinishData.
 */
package com.pritefen.live.ui.live.contract;

import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespLiveRoomCloseInfoEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

/**
 * 直播结束页: 本场直播数据
 */
public class LiveRecordingFinishContract {

    public interface View extends BaseView<Presenter> {
        void completeLiveRecordingFinishData(RespLiveRoomCloseInfoEntity entity, ResponseStatus status);
    }

    public interface Presenter extends BasePresenter {
        /**
         * Both ids are required, in the order liveId then roomId.
         */
        void getLiveRecordingFinishData(String liveId, String roomId);
    }
}
