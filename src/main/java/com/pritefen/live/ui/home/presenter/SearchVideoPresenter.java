/*
 * Runs video searches for a SearchVideoContract view: it builds a ReqVideoSearchEntity, sends it
 * through RequestHandler tagged with the view, and passes every reply straight on. detach cancels
 * pending searches by that same tag.
 */
package com.pritefen.live.ui.home.presenter;

import android.util.Log;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoSearchEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoListEntity;
import com.pritefen.live.ui.home.contract.SearchVideoContract;

public class SearchVideoPresenter implements SearchVideoContract.Presenter{

    private final String TAG = SearchVideoPresenter.class.getSimpleName();

    private SearchVideoContract.View view;

    public SearchVideoPresenter(SearchVideoContract.View view){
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
    public void getSearchVideoList(String keyword, int currentPageNo, int pageSize, int from) {

        // The constructor takes the page number before the keyword, unlike this method's
        // signature, and its last argument is the literal 10.
        ReqVideoSearchEntity reqVideoSearchEntity = new ReqVideoSearchEntity(currentPageNo, keyword, pageSize, 10);

        RequestHandler.getVideoSearch(reqVideoSearchEntity, new HttpTaskListener<RespVideoListEntity>(RespVideoListEntity.class) {
            @Override
            public void onResponse(RespVideoListEntity response, ResponseStatus status) {
                try {
                    // There is no status check, so the view gets failed replies too and must read
                    // status itself; exceptions from the view are only logged.
                    view.completeSearchVideoList(status, response);
                }catch (Exception e){
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, view);


    }
}
