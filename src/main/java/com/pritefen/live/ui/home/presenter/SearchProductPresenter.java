/*
 * Runs product searches for a SearchProductContract view. Each call sends the keyword, page
 * number, page size and current price type through RequestHandler and passes the reply straight to
 * the view. Requests are tagged with the view, so detach cancels them.
 */
package com.pritefen.live.ui.home.presenter;

import android.util.Log;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqHomeSearchEntity;
import com.pritefen.live.protocol.entity.resp.RespHomeSearchEntity;
import com.pritefen.live.ui.home.contract.SearchProductContract;
import com.pritefen.live.utils.BusinessUtils;

public class SearchProductPresenter implements SearchProductContract.Presenter{

    private final String TAG = SearchProductPresenter.class.getSimpleName();

    private SearchProductContract.View view;

    public SearchProductPresenter(SearchProductContract.View view){
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(view);
    }

    @Override
    public void getResearchList(String keyword, int currentPageNo, int pageSize) {
        // The price type is read at call time from BusinessUtils, so results follow whichever
        // price type is active then.
        RequestHandler.homeProductSearch(new ReqHomeSearchEntity(keyword, currentPageNo, pageSize, BusinessUtils.getPriceType()), new HttpTaskListener<RespHomeSearchEntity>(RespHomeSearchEntity.class) {
            @Override
            public void onResponse(RespHomeSearchEntity response, ResponseStatus status) {
                try {
                    // Status and response go through unfiltered, failures included; only
                    // exceptions thrown by the view are caught and logged.
                    view.completeResearchList(status, response);
                }catch (Exception e){
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, view);
    }
}
