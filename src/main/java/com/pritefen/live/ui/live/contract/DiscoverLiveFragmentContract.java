/*
 * Splits the live list screen into two requests, the banner and a paged live list. Each is
 * reported back through its own completion callback together with a ResponseStatus.
 */
package com.pritefen.live.ui.live.contract;

import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespLiveBannerEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveListEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

/**
 * 直播列表页: banner 和直播列表
 */
public class DiscoverLiveFragmentContract {

    public interface View extends BaseView<Presenter> {
        void completeLiveBanner(RespLiveBannerEntity entity, ResponseStatus status);

        void completeLiveList(RespLiveListEntity entity, ResponseStatus status);
    }

    public interface Presenter extends BasePresenter {
        void getLiveBanner();

        /**
         * Parameter order is page then action, the reverse of getAttentionVideoList.
         */
        void getLiveList(int page, int action);
    }
}
