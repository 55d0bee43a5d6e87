/*
 * Loads the video index and per-category video lists for the discover video view. The constructor
 * registers the presenter with the view, and every request is tagged with the view so detach
 * cancels the pending ones. Index results reach the view only on success with code COMPLETE;
 * otherwise the response message and the error view are shown. List results are always forwarded,
 * and any exception raised while the view handles them is logged.
 */
package com.pritefen.live.ui.live.presenter;

import android.util.Log;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoListEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoIndexListEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoListEntity;
import com.pritefen.live.ui.live.contract.DiscoverVideoFragmentContract;

public class DiscoverVideoFragmentPresenter implements DiscoverVideoFragmentContract.Presenter {
    private final String TAG = DiscoverVideoFragmentPresenter.class.getSimpleName();
    private DiscoverVideoFragmentContract.View view;

    public DiscoverVideoFragmentPresenter(DiscoverVideoFragmentContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detach() {
        // Cancels every pending index and list request tagged with this view.
        RequestHandler.cancalTag(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getVideoIndex(int page) {
        // The index is requested ten entries per page.
        RequestHandler.getVideoIndex(new ReqVideoListEntity(10, page), new HttpTaskListener<RespVideoIndexListEntity>
                (RespVideoIndexListEntity.class) {
            @Override
            public void onResponse(RespVideoIndexListEntity object, ResponseStatus errorInfo) {
                if (ResponseStatus.isSucceed(errorInfo)) {
                    if (object.code == Constants.COMPLETE){
                        view.completeVideoIndex(object, errorInfo);
                    }else {
                        view.showMessage(object.msg);
                        view.showErrorView();
                    }
                } else {
                    view.showMessage(object.msg);
                    view.showErrorView();
                }
            }
        },view);
    }

    @Override
    public void getVideoList(int videoSortId, int page) {
        // The list request passes the fixed value 3 and a page size of 10, along with the category
        // id and page.
        RequestHandler.getVideoList(new ReqVideoListEntity(3, 10, videoSortId, page), new HttpTaskListener<RespVideoListEntity>
                (RespVideoListEntity.class) {
            @Override
            public void onResponse(RespVideoListEntity object, ResponseStatus errorInfo) {
                // Status and code are not checked here; an exception thrown by the view's handler
                // is logged and dropped so it does not leave the callback.
                try {
                    view.completeVideoList(object, errorInfo);
                } catch (Exception e) {
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        },view);
    }
}
