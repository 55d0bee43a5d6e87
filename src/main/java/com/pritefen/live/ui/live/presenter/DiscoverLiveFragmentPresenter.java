/*
 * Loads the live banner and pages of the live list for the discover live view. The constructor
 * registers the presenter with the view, and each request is tagged with the view so detach
 * cancels what is pending. Banner results are forwarded unchecked with their status. List results
 * reach the view only on success with code COMPLETE; otherwise the response message and the error
 * view are shown.
 */
package com.pritefen.live.ui.live.presenter;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveBannerEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveListEntity;
import com.pritefen.live.ui.live.contract.DiscoverLiveFragmentContract;

/**
 * 直播列表页
 */

public class DiscoverLiveFragmentPresenter implements DiscoverLiveFragmentContract.Presenter {
    private final String TAG = DiscoverLiveFragmentPresenter.class.getSimpleName();
    private DiscoverLiveFragmentContract.View view;

    public DiscoverLiveFragmentPresenter(DiscoverLiveFragmentContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detach() {
        // Cancels every pending banner and list request tagged with this view.
        RequestHandler.cancalTag(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getLiveBanner() {
        // The banner response goes straight to the view with its status, so the view decides how
        // to handle failures.
        RequestHandler.getLiveBannerData(new ReqNullEntity(), new HttpTaskListener<RespLiveBannerEntity>
                (RespLiveBannerEntity.class) {
            @Override
            public void onResponse(RespLiveBannerEntity object, ResponseStatus errorInfo) {
                view.completeLiveBanner(object, errorInfo);
            }
        },view);
    }

    @Override
    public void getLiveList(int page, int action) {
        // Live list pages are requested ten at a time, filtered by the caller's action value.
        RequestHandler.getLiveListData(new ReqLiveListEntity(page, 10, action), new HttpTaskListener<RespLiveListEntity>
                (RespLiveListEntity.class) {
            @Override
            public void onResponse(RespLiveListEntity object, ResponseStatus errorInfo) {
                if (ResponseStatus.isSucceed(errorInfo)) {
                    if (object.code == Constants.COMPLETE){
                        view.completeLiveList(object, errorInfo);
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
}
