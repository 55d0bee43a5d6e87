/*
 * Fetches one account log record through RequestHandler.getRevenueDetails and reports the outcome
 * to its View. Loading is shown first, then either the data is delivered or an error view and
 * message are shown. The view is passed as the request tag, and detach gives that same tag to
 * RequestHandler.cancalTag.
 */
package com.pritefen.live.ui.wallet;

import android.util.Log;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqRevenueDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespRevenueDetailsEntity;

public class RevenueDetailsPresenter implements RevenueDetailsContract.Presenter {

    private RevenueDetailsContract.View mView;
    private final String TAG = RevenueDetailsPresenter.class.getSimpleName();


    public RevenueDetailsPresenter(RevenueDetailsContract.View mView){
        this.mView = mView;
        // Registers itself with the view, so creating the presenter is enough to wire both sides.
        mView.setPresenter(this);
    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getRevenueDetailsInfo(String accoutgLogId) {
        mView.showLoadingView();
        ReqRevenueDetailsEntity request = new ReqRevenueDetailsEntity(accoutgLogId);
        // The response class lets the listener parse the reply into RespRevenueDetailsEntity;
        // mView as the last argument is the tag that detach later uses.
        RequestHandler.getRevenueDetails(request, new HttpTaskListener<RespRevenueDetailsEntity>(RespRevenueDetailsEntity.class) {
                    @Override
                    public void onResponse(RespRevenueDetailsEntity resp, ResponseStatus status) {

                        try {
                            if(ResponseStatus.isSucceed(status)){
                                // Only a successful status with code Constants.COMPLETE hides the
                                // loading view and hands the response over. Every other outcome
                                // shows the error view and the server's msg.
                                if(resp.code == Constants.COMPLETE){
                                    mView.hideLoadingView();
                                    mView.completeRevenueDetailsInfo(resp);
                                }else{
                                    mView.showErrorView();
                                    mView.showMessage(resp.msg);
                                }
                            }else{
                                mView.showErrorView();
                                mView.showMessage(resp.msg);
                            }
                        }catch (Exception e){
                            Logger.e(TAG, Log.getStackTraceString(e));
                        }
                    }
                }, mView);
    }
}
