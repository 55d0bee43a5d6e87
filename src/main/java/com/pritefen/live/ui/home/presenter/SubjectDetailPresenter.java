/*
 * Loads one subject's detail and a product's specification type for a SubjectDetailContract view.
 * Both requests go through RequestHandler tagged with the view, which detach uses to cancel them.
 * A reply counts as good only when the transport succeeded and response.code equals
 * Constants.COMPLETE. Otherwise the view shows its error state and the server message.
 */
package com.pritefen.live.ui.home.presenter;

import android.util.Log;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqProductDetails;
import com.pritefen.live.protocol.entity.reqeust.ReqSubjectDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespSubjectDetailEntity;
import com.pritefen.live.ui.home.contract.SubjectDetailContract;
import com.pritefen.live.utils.BusinessUtils;

public class SubjectDetailPresenter implements SubjectDetailContract.Presenter {

    private final String TAG = SubjectDetailPresenter.class.getSimpleName();

    private SubjectDetailContract.View mView;

    public SubjectDetailPresenter(SubjectDetailContract.View mView){

        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(mView);
    }


    /**
     * 获取主题列表
     * */
    @Override
    public void getSubjectList(String id) {
        // The price type is sent as a string here, unlike the integer the other home requests use.
        RequestHandler.subjectDetailList(new ReqSubjectDetailEntity(String.valueOf(BusinessUtils.getPriceType()), id), new HttpTaskListener<RespSubjectDetailEntity>(RespSubjectDetailEntity.class) {
            @Override
            public void onResponse(RespSubjectDetailEntity response, ResponseStatus status) {
                try {
                    // The loading view is hidden first, whatever the outcome, so it is cleared on
                    // both the success and the error paths.
                    mView.hideLoadingView();
                    if (ResponseStatus.isSucceed(status)){
                        if (response.code == Constants.COMPLETE){
                            mView.completeSubjectList(response);
                        }else{
                            // This method shows the error state before the message; the
                            // specification lookup below uses the opposite order.
                            mView.showErrorView();
                            mView.showMessage(response.msg);
                        }
                    }else{
                        mView.showErrorView();
                        mView.showMessage(response.msg);
                    }
                }catch (Exception e){
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, mView);
    }

    /**
     * 获取商品规格类型
     * */
    @Override
    public void getProductDetailCacheSpcifyType(String productId) {
        // Unlike the subject request, this one leaves the loading view alone and has no try block,
        // so view exceptions leave onResponse.
        RequestHandler.getProductDetailCacheSpcifyType(new ReqProductDetails(productId), new HttpTaskListener<RespProductSpecifyType>(RespProductSpecifyType.class) {
            @Override
            public void onResponse(RespProductSpecifyType response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)){
                    if (response.code == Constants.COMPLETE){
                        // A COMPLETE code with null data still counts as a failure, so the success
                        // callback only ever sees a reply that has data.
                        if (response.data != null){
                            mView.getProductDetailCacheSpcifyTypeSuccess(response);
                        }else{
                            mView.showMessage(response.msg);
                            mView.showErrorView();
                        }
                    }else{
                        mView.showMessage(response.msg);
                        mView.showErrorView();
                    }
                }else{
                    mView.showMessage(response.msg);
                    mView.showErrorView();
                }
            }
        }, mView);
    }
}
