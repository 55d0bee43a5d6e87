/*
 * Declares two independent requests for one user, a paged video list and live data. Each is
 * answered by its own view callback, which carries the entity and a ResponseStatus.
 */
package com.pritefen.live.ui.live.contract;

import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespAttentionLiveEntity;
import com.pritefen.live.protocol.entity.resp.RespUserVideoListEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

/**
 * 关注页面: 用户的视频列表和直播
 */
public class AttentionVideoContract {

    public interface View extends BaseView<Presenter> {
        void completeAttentionVideoList(RespUserVideoListEntity entity, ResponseStatus status);

        void completeAttentionLiveData(RespAttentionLiveEntity entity, ResponseStatus status);
    }

    public interface Presenter extends BasePresenter {
        /**
         * Takes action before page here; results come back through completeAttentionVideoList.
         */
        void getAttentionVideoList(int action, int page, String uid);

        void getAttentionLiveData(String uid);
    }
}
