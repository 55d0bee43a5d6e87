/*
 * Loads one video's detail by id and, separately, a list of videos tied to a product. Each result
 * returns through its own view callback with a ResponseStatus.
 */
package com.pritefen.live.ui.live.contract;

import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespVideoItemEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoListEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

/**
 * 视频播放页: 视频详情和商品的视频列表
 */
public class VideoPlayerContract {

    public interface View extends BaseView<Presenter> {
        void completeVideoDetail(RespVideoItemEntity entity, ResponseStatus status);

        void completeVideoList(RespVideoListEntity entity, ResponseStatus status);
    }

    public interface Presenter extends BasePresenter {
        void getVideoDetail(String videoId);

        /**
         * productId, videoId and p are passed together; results arrive in completeVideoList.
         */
        void getVideoList(String productId, String videoId, int p);
    }
}
