/*
 * Fetches rights calculator data through getExclusiveCalculatorInfo and reports it through the
 * view's error, empty, or completed callbacks.
 */
package com.pritefen.live.ui.rightsandinterests;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqRightsEntity;
import com.pritefen.live.protocol.entity.resp.RespRightsCalculatorEntity;

public class RightsCalculatorPresenter implements RightsCalculatorContract.Presenter {

    private RightsCalculatorContract.View mView;

    /**
     * Only stores the view; unlike RightsAndInterestsPresenter, it does not call setPresenter on
     * it.
     */
    public RightsCalculatorPresenter(RightsCalculatorContract.View view) {
        mView = view;
    }

    @Override
    public void getRightsCalculator() {
        final ReqRightsEntity request = new ReqRightsEntity();
        // Outcomes: a null body gives the error view; COMPLETE with data gives
        // completeRightsCalculatorData; COMPLETE with null data gives the empty view; any other
        // code gives the error view. A failed status calls nothing on the view.
        RequestHandler.getExclusiveCalculatorInfo(request, new HttpTaskListener<RespRightsCalculatorEntity>(RespRightsCalculatorEntity.class) {
            @Override
            public void onResponse(RespRightsCalculatorEntity respRightsCalculatorEntity, ResponseStatus jsonStatus) {
                if (ResponseStatus.isSucceed(jsonStatus)) {
                    if (null == respRightsCalculatorEntity) {
                        if (null != mView) {
                            mView.showErrorView();
                        }
                        return;
                    }
                    if (respRightsCalculatorEntity.code == Constants.COMPLETE) {
                        RespRightsCalculatorEntity.RightsCalculatorBean data = respRightsCalculatorEntity.data;
                        if (null == data) {
                            mView.showEmptyView();
                            return;
                        }
                        mView.completeRightsCalculatorData(data);
                    } else {
                        mView.showErrorView();
                    }
                }
            }
        },mView);
    }
}
