/*
 * Presenter that claims a coupon through RequestHandler and reports the result to its view. The
 * constructor registers itself with the view, getReceiverCoupon sends a request tagged with that
 * view, and detach cancels requests by the same tag. The response callback hides the loading view,
 * then chooses between the completion callback and a message.
 */
package com.pritefen.live.ui.web;

import android.util.Log;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqReceiverCouponEntity;
import com.pritefen.live.protocol.entity.resp.RespReceiverCouponEntity;

public class WebViewPresenter implements WebViewContract.Presenter {

    private final String TAG = WebViewPresenter.class.getSimpleName();
    private WebViewContract.View mView;

    public WebViewPresenter(WebViewContract.View mView) {
        this.mView = mView;
        // Registers itself with the view immediately, so the view can use the presenter right
        // after construction.
        this.mView.setPresenter(this);
    }

    @Override
    public void detach() {
        // Uses the view as the cancel tag, matching the tag passed as the last argument of
        // receiverCoupon below.
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void start() {
    }

    @Override
    public void getReceiverCoupon(String key,int type) {
        mView.showLoadingView();
        ReqReceiverCouponEntity mVipReq = new ReqReceiverCouponEntity(key,type);
        RequestHandler.receiverCoupon(mVipReq, new HttpTaskListener<RespReceiverCouponEntity>(RespReceiverCouponEntity.class) {
            @Override
            public void onResponse(RespReceiverCouponEntity mVipResp, ResponseStatus status) {
                try {
                    mView.hideLoadingView();
                    // A successful transport status still needs the response code to equal
                    // Constants.COMPLETE; any other code shows the server's message. On a failed
                    // status the response's message is used when a response exists, else the
                    // status message.
                    if (ResponseStatus.isSucceed(status)) {
                        if (mVipResp.code == Constants.COMPLETE) {
                            mView.completeReceiverCoupon(mVipResp);
                        } else {
                            mView.showMessage(mVipResp.msg);
                        }
                    } else {
                        mView.showMessage(mVipResp != null ? mVipResp.msg : status.msg);
                    }
                } catch (Exception e) {
                    // Any exception thrown while handling the response, including from the view
                    // callbacks, is logged here instead of propagating from the callback.
                    Log.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, mView);
    }
}
