/*
 * Declares the contract for listing a product's videos page by page: the presenter takes a product
 * id, page number and page size, and the view receives the status and the video list.
 */
package com.pritefen.live.ui.home.contract;

import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespVideoListEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

/**
 * 视频列表
 */

public class VideoListContract {

    public interface Presenter extends BasePresenter{

        void getVideoList(String productId, int currentPageNo, int pageSize);

    }

    public interface View extends BaseView<Presenter>{

        void completeVideoList(ResponseStatus status, RespVideoListEntity respVideoList);

    }

}
