/*
 * Sends the two guide-saler requests through RequestHandler and sends each reply either to the
 * view or to a toast. The view given to the constructor is both the callback target and the tag
 * passed to RequestHandler with each request.
 */
package com.pritefen.live.ui.counselor;

import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqBindGuideSalerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGetGuideSalerEntity;
import com.pritefen.live.protocol.entity.resp.ReseBindGuideSalerEntity;
import com.pritefen.live.protocol.entity.resp.ReseGetGuideSalerEntity;

/**
 * 服务营养师实现类
 *
 */

public class CounselorPresenter implements CounselorContract.Presenter{
    private CounselorContract.View view;

    public CounselorPresenter(CounselorContract.View view){
        this.view = view;
    }

    @Override
    public void bindGuideSaler(ReqBindGuideSalerEntity req) {
        // Only a succeeded status with code COMPLETE reaches the view. Any other non-null reply
        // shows its msg as a toast, and a null reply is dropped with no feedback.
        RequestHandler.bindGuideSaler(req, new HttpTaskListener<ReseBindGuideSalerEntity>(ReseBindGuideSalerEntity.class) {
            @Override
            public void onResponse(ReseBindGuideSalerEntity response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)){
                    if (response!= null && response.code == Constants.COMPLETE){
                        view.completeBindGuideSaler(response);
                    }else if (response != null) {
                        ToastUtils.showToast(response.msg);
                    }
                }else if (response != null) {
                    ToastUtils.showToast(response.msg);
                }
            }
        }, view);
    }

    @Override
    public void getGuideSaler(ReqGetGuideSalerEntity req){
        RequestHandler.getGuideSaler(req, new HttpTaskListener<ReseGetGuideSalerEntity>(ReseGetGuideSalerEntity.class) {
            @Override
            public void onResponse(ReseGetGuideSalerEntity response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)){
                    // A succeeded lookup with the wrong code, or with no data, still calls the
                    // view, passing null, so the view learns that nothing came back. Only a failed
                    // status falls back to a toast.
                    if (response!=null && response.code == Constants.COMPLETE && response.data !=null){
                        view.completeGetGuideSaler(response);
                    }else {
                        view.completeGetGuideSaler(null);
                    }
                }else if (response != null) {
                    ToastUtils.showToast(response.msg);
                }

            }
        }, view);
    }
}
