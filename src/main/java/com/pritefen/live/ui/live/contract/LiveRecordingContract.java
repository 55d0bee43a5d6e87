/*
 * Makes one request, room info by room id, and hands the result to the view's completion callback
 * along with a ResponseStatus.
 */
package com.pritefen.live.ui.live.contract;

import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespLiveRoomInfoEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

/**
 * 直播间信息: 推流、观看和回放页面共用
 */
public class LiveRecordingContract {

    public interface View extends BaseView<Presenter> {
        void completeLiveRoomInfoData(RespLiveRoomInfoEntity entity, ResponseStatus status);
    }

    public interface Presenter extends BasePresenter {
        /**
         * liveRoomId is the only input; results arrive in completeLiveRoomInfoData.
         */
        void getLiveRoomInfoData(String liveRoomId);
    }
}
