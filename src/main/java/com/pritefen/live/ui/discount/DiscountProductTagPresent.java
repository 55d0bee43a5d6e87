/*
 * Presenter for the coupon tag product screen: each call builds a request entity, sends it through
 * RequestHandler and routes the response to the view. Successful, non-empty list pages go to
 * completeDiscountTagInfo with a computed load-more flag. Failed requests, non-COMPLETE codes and
 * empty pages go to showMessage followed by showErrorView. Spec-type lookups for the cart button
 * are forwarded to getProductDetailCacheSpcifyTypeSuccess, and the view is the only state held.
 */
package com.pritefen.live.ui.discount;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqDiscountTagEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqProductDetails;
import com.pritefen.live.protocol.entity.resp.RespDiscountTagEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;

public class DiscountProductTagPresent implements DiscountTagContract.Presenter {

    private DiscountTagContract.View mView;

    public DiscountProductTagPresent(DiscountTagContract.View mView){
        this.mView = mView;
        // Registers itself with the view, so the view's mPresenter points at this instance as soon
        // as construction ends.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void loadDiscountTagInfo(final boolean isFresh, String couponTagId, int pageSize, final int index) {
        ReqDiscountTagEntity reqEntity = new ReqDiscountTagEntity(couponTagId, pageSize, index);
        RequestHandler.getDiscountTagList(reqEntity, new HttpTaskListener<RespDiscountTagEntity>(RespDiscountTagEntity.class) {
            @Override
            public void onResponse(RespDiscountTagEntity entity, ResponseStatus responseStatus) {
                if(ResponseStatus.isSucceed(responseStatus)){
                    if(entity.code == Constants.COMPLETE){
                        // && binds tighter than ||, so this reads: no data, or no product list, or
                        // an empty list. An empty page therefore never reaches
                        // completeDiscountTagInfo.
                        if(entity.data == null || (entity.data != null && entity.data.data == null || entity.data.data != null && entity.data.data.size() <= 0)){
                            mView.showMessage(entity.msg);
                            mView.showErrorView();
                            return;
                        }
                        boolean needLoadMore = false;
                        // More pages exist while the requested page is below totalPages: page 2 of
                        // 3 enables load-more, and page 3 of 3 disables it.
                        if(index < entity.data.totalPages) {
                            needLoadMore = true;
                        }else{
                            needLoadMore = false;
                        }
                        mView.completeDiscountTagInfo(isFresh, needLoadMore, false, entity.data);
                    }else{
                        mView.showMessage(entity.msg);
                        mView.showErrorView();
                    }
                }else{
                    // A failed request status reports through the same showMessage and
                    // showErrorView pair as a non-COMPLETE code.
                    mView.showMessage(entity.msg);
                    mView.showErrorView();
                }
            }
        }, mView);
    }

    @Override
    public void getProductDetailCacheSpcifyType(String productId) {
        ReqProductDetails reqProductDetails = new ReqProductDetails(productId);
        RequestHandler.getProductDetailCacheSpcifyType(reqProductDetails, new HttpTaskListener<RespProductSpecifyType>(RespProductSpecifyType.class) {
            @Override
            public void onResponse(RespProductSpecifyType entity, ResponseStatus responseStatus) {
                if(ResponseStatus.isSucceed(responseStatus)){
                    if(entity.code == Constants.COMPLETE){
                        // Both branches forward the entity, so null data also reaches the view,
                        // which returns early on it.
                        if(entity.data != null){
                            mView.getProductDetailCacheSpcifyTypeSuccess(entity);
                        }else{
                            mView.getProductDetailCacheSpcifyTypeSuccess(entity);
                        }
                    }else{
                        mView.showMessage(entity.msg);
                        mView.showErrorView();
                    }
                }else {
                    mView.showMessage(entity.msg);
                    mView.showErrorView();
                }
            }
        }, mView);
    }
}
