/*
 * Fetches tracking info for a shipment and pushes the result to its view. The constructor
 * registers this presenter with the view through setPresenter. getLogisticsInfo shows the loading
 * view and sends a request tagged with the view. On the response it hides the loading view, then
 * either delivers the data or shows the server's message. detach passes that same view to
 * RequestHandler.cancalTag.
 */
package com.pritefen.live.ui.logistics;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqLogisticsInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespLogisticsInfoEntity;

public class LogisticsPresenter implements LogisticsContract.Presenter {
    private LogisticsContract.View  mView;

    public LogisticsPresenter(LogisticsContract.View  view) {
        mView = view;
        mView.setPresenter(this);
    }
    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // The view is the tag here and also the last argument given to logisticsInfo, so this call
        // targets the requests started by this presenter.
        RequestHandler.cancalTag(mView);

    }

    @Override
    public void getLogisticsInfo(String expressId, String userId) {
        mView.showLoadingView();
        ReqLogisticsInfoEntity reqLogisticsInfoEntity = new ReqLogisticsInfoEntity(expressId, userId);

        RequestHandler.logisticsInfo(reqLogisticsInfoEntity, new HttpTaskListener<RespLogisticsInfoEntity>(RespLogisticsInfoEntity.class) {
            @Override
            public void onResponse(RespLogisticsInfoEntity respLogisticsInfoEntity, ResponseStatus responseStatus) {
                mView.hideLoadingView();

                // Three outcomes: success with a COMPLETE code delivers the data; success with any
                // other code shows msg; a failed status also shows msg from the response object.
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (respLogisticsInfoEntity.code == Constants.COMPLETE) {
                        mView.completeLogisticsInfo(respLogisticsInfoEntity);
                    }else {
                        mView.showMessage(respLogisticsInfoEntity.msg);
                    }
                }else {
                    mView.showMessage(respLogisticsInfoEntity.msg);
                }
            }
        },mView);
    }
}
