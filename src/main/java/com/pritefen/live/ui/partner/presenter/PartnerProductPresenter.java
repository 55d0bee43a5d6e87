/*
 * Turns the partner product contract's calls into network requests and routes each reply back to
 * the view. Every request goes through RequestHandler with an HttpTaskListener, and the view is
 * its last argument. A reply counts as success only when the transport status succeeds and the
 * code equals Constants.COMPLETE; otherwise the view shows the message and the error view. mPages
 * is the only state and tracks loaded pages, and detach hands the view to cancalTag.
 */
package com.pritefen.live.ui.partner.presenter;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;
import com.pritefen.live.ui.partner.bean.ReqPartnerProductEntity;
import com.pritefen.live.ui.partner.bean.ReqShowCaseEntity;
import com.pritefen.live.ui.partner.bean.RespPartnerProductEntity;

public class PartnerProductPresenter implements PartnerProductContract.Presenter{

    private PartnerProductContract.View mPartnerView;

    /**
     * Pages loaded so far for the current list. It is reset to 1 on refresh and raised by one on
     * every other load, independent of the pageIndex argument.
     */
    private int mPages = 0;

    /**
     * Registers itself with the view on construction, so the view holds this presenter as soon as
     * it exists.
     */
    public PartnerProductPresenter(PartnerProductContract.View view) {
        this.mPartnerView = view;
        mPartnerView.setPresenter(this);
    }

    @Override
    public void loadProductList(final boolean refresh, final String ShowcaseUserId, int pageIndex, int pageSize) {
        if (refresh) {
            mPages = 1;
        } else {
            mPages = mPages + 1;
        }

        final ReqPartnerProductEntity reqObj = new ReqPartnerProductEntity(ShowcaseUserId, pageSize, pageIndex);

        RequestHandler.loadPartnerProduct(reqObj, new HttpTaskListener<RespPartnerProductEntity>(RespPartnerProductEntity.class) {
            @Override
            public void onResponse(RespPartnerProductEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        // Only a non-empty page reaches the first call. A null or empty list is
                        // reported with no more pages and the first-load flag set.
                        if(entity.data != null && entity.data.data != null && entity.data.data.size()>0){
                            mPartnerView.completePartnerProductLists(refresh, (mPages<entity.data.totalPages), (entity.data.data.size() == 0),entity.data, ShowcaseUserId);
                        }else{
                            mPartnerView.completePartnerProductLists(refresh, false, true,entity.data, ShowcaseUserId);
                        }
                    } else {
                        mPartnerView.showMessage(entity.msg);
                        mPartnerView.showErrorView();
                    }
                } else {
                    mPartnerView.showMessage(entity.msg);
                    mPartnerView.showErrorView();
                }
            }
        },mPartnerView);
    }

    @Override
    public void deleteProductItem(final String merchandiseId, final String showcaseId, final int position) {

        final ReqShowCaseEntity reqObj = new ReqShowCaseEntity(merchandiseId, showcaseId);

        // Both failure paths still call completeDeleteItem with false, so the view learns the
        // outcome for this position before the message and error view appear.
        RequestHandler.deleteShowCase(reqObj, new HttpTaskListener<RespNullEntity>(RespNullEntity.class){
            @Override
            public void onResponse(RespNullEntity entity, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    if(entity.code == Constants.COMPLETE){
                        mPartnerView.completeDeleteItem(true,merchandiseId,showcaseId,position);
                    }else{
                        mPartnerView.completeDeleteItem(false,merchandiseId,showcaseId,position);
                        mPartnerView.showMessage(entity.msg);
                        mPartnerView.showErrorView();
                    }
                }else{
                    mPartnerView.completeDeleteItem(false,merchandiseId,showcaseId,position);
                    mPartnerView.showMessage(entity.msg);
                    mPartnerView.showErrorView();
                }
            }
        }, mPartnerView);

    }

    @Override
    public void movetTopRoductItem(final String merchandiseId,final String showcaseId,final int position) {

        ReqShowCaseEntity reqObj = new ReqShowCaseEntity(merchandiseId,showcaseId);

        // Mirrors deleteProductItem: the view gets completeStickyMerch with the ids and position
        // it passed, true only on transport success plus Constants.COMPLETE.
        RequestHandler.stickyShowCase(reqObj, new HttpTaskListener<RespNullEntity>(RespNullEntity.class){
            @Override
            public void onResponse(RespNullEntity entity, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    if(entity.code == Constants.COMPLETE){
                        mPartnerView.completeStickyMerch(true,merchandiseId,showcaseId,position);
                    }else {
                        mPartnerView.completeStickyMerch(false,merchandiseId,showcaseId,position);
                        mPartnerView.showMessage(entity.msg);
                        mPartnerView.showErrorView();
                    }
                }else{
                    mPartnerView.completeStickyMerch(false,merchandiseId,showcaseId,position);
                    mPartnerView.showMessage(entity.msg);
                    mPartnerView.showErrorView();
                }
            }
        },mPartnerView);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels by the same view object that was passed as the last argument to each
        // RequestHandler call above.
        RequestHandler.cancalTag(mPartnerView);
    }
}
