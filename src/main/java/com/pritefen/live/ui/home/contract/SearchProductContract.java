/*
 * Declares the product search contract: the presenter sends a keyword with page number and size,
 * and the view gets the status and the parsed search result.
 */
package com.pritefen.live.ui.home.contract;

import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespHomeSearchEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class SearchProductContract {

    public interface Presenter extends BasePresenter{

        void getResearchList(String keyword, int currentPageNo, int pageSize);

    }

    public interface View extends BaseView<Presenter>{

        void completeResearchList(ResponseStatus status, RespHomeSearchEntity respHomeSearch);

    }

}
