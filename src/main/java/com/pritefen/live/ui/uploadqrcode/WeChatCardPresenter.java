/*
 * Sends the number and code to the server and reports the result to the view. The constructor
 * registers the presenter with the view, and each upload shows the loading view before the request
 * and hides it when the reply arrives.
 */
package com.pritefen.live.ui.uploadqrcode;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqSelectionWXEntity;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;

public class WeChatCardPresenter implements WeChatCardContract.Presenter {

    public WeChatCardContract.View mWXCardView;

    public WeChatCardPresenter(WeChatCardContract.View wxCardView){
        mWXCardView = wxCardView;
        mWXCardView.setPresenter(this);
    }

    @Override
    public void uploadZXSWXInfo(String wxnumber, String wxcode) {

        mWXCardView.showLoadingView();

        ReqSelectionWXEntity req = new ReqSelectionWXEntity(wxnumber, wxcode);
        RequestHandler.uploadSelectionWXCard(req,
                new HttpTaskListener<RespNullEntity>(RespNullEntity.class){

                    @Override
                    public void onResponse(RespNullEntity entity, ResponseStatus status) {
                        mWXCardView.hideLoadingView();

                        // A successful reply shows its message, but only code Constants.COMPLETE
                        // reports true; any other code gives no callback. A failed request or
                        // empty reply reports false without a message.
                        if (ResponseStatus.isSucceed(status) && entity != null){
                            mWXCardView.showMessage(entity.msg);
                            if (entity.code == Constants.COMPLETE) {
                                mWXCardView.uploadSuccessZXSWXInfo(true);
                            }
                        } else {
                            mWXCardView.uploadSuccessZXSWXInfo(false);
                        }
                    }
                },mWXCardView);
    }
}
