/*
 * Loads a paged category index and, for one category, a paged video list. Each request is answered
 * through its matching completeVideo callback with a ResponseStatus.
 */
package com.pritefen.live.ui.live.contract;

import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespVideoIndexListEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoListEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

/**
 * 视频列表页: 分类索引和视频列表
 */
public class DiscoverVideoFragmentContract {

    public interface View extends BaseView<Presenter> {
        void completeVideoIndex(RespVideoIndexListEntity entity, ResponseStatus status);

        void completeVideoList(RespVideoListEntity entity, ResponseStatus status);
    }

    public interface Presenter extends BasePresenter {
        void getVideoIndex(int page);

        /**
         * videoSortId selects the category whose videos are listed, and page selects the page
         * within it.
         */
        void getVideoList(int videoSortId, int page);
    }
}
