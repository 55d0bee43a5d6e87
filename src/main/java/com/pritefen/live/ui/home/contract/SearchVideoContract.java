/*
 * Declares the video search contract: the presenter pages through videos matching a keyword, and
 * the view gets the status and the parsed list on every reply, failed ones included.
 */
package com.pritefen.live.ui.home.contract;

import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespVideoListEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class SearchVideoContract {

    public interface Presenter extends BasePresenter{

        void getSearchVideoList(String keyword, int currentPageNo, int pageSize, int from);

    }

    public interface View extends BaseView<Presenter>{

        void completeSearchVideoList(ResponseStatus status, RespVideoListEntity respVideoList);

    }

}
