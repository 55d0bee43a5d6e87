/*
 * Sends the room product list, selectable list and sticky requests through RequestHandler, and
 * routes each reply to the view. Every request passes mView as its last argument, and detach hands
 * that same object to RequestHandler.cancalTag. A reply reaches a complete callback only when the
 * transport succeeded and code equals Constants.COMPLETE; any other reply shows obj.msg and then
 * the error view.
 */
package com.pritefen.live.ui.productlive.presenter;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.ui.productlive.bean.ReqLiveRoomProductEntity;
import com.pritefen.live.ui.productlive.bean.ReqSelectedProductEntity;
import com.pritefen.live.ui.productlive.bean.ReqStickyEntity;
import com.pritefen.live.ui.productlive.bean.RespProductRelatedEntity;
import com.pritefen.live.ui.productlive.bean.RespProductSelectItemEntity;
import com.pritefen.live.ui.productlive.bean.RespRelatedTopEntity;

public class LiveProductPresenter implements LiveProductContract.Presenter {
    private LiveProductContract.View mView;

    private int mPages = 0;


    /**
     * Registers itself with the view right away, so the view holds its presenter as soon as this
     * object exists.
     */
    public LiveProductPresenter(LiveProductContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void loadLiveRoomProductList(String roomId,String videoUserId) {

        RequestHandler.getLiveRoomProductList(new ReqLiveRoomProductEntity(roomId,videoUserId), new HttpTaskListener<RespProductRelatedEntity>
                (RespProductRelatedEntity.class) {
            @Override
            public void onResponse(RespProductRelatedEntity obj, ResponseStatus responseStatus) {
                // There are three failure routes: transport failure, a code other than COMPLETE,
                // or a COMPLETE reply with no items. All three show obj.msg and then the error
                // view.
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (obj.code == Constants.COMPLETE) {
                        // Null data, a null list or size 0 all count as empty; for example, a
                        // COMPLETE reply with an empty merchandiseList goes to the error branch.
                        if (obj.data != null && obj.data.merchandiseList != null && obj.data.merchandiseList.size() > 0) {
                            mView.completeLiveRoomProductList(obj);
                        } else {
                            mView.showMessage(obj.msg);
                            mView.showErrorView();
                        }
                    } else {
                        mView.showMessage(obj.msg);
                        mView.showErrorView();
                    }
                } else {
                    mView.showMessage(obj.msg);
                    mView.showErrorView();
                }
            }
        }, mView);

    }

    @Override
    public void loadSelectedProductList(int type, int p, int size) {

        RequestHandler.getSelectedProductList(new ReqSelectedProductEntity(type,p,size), new HttpTaskListener<RespProductSelectItemEntity>
                (RespProductSelectItemEntity.class) {
            @Override
            public void onResponse(RespProductSelectItemEntity obj, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (obj.code == Constants.COMPLETE) {
                        // Unlike the room list, an empty or missing list still counts as success,
                        // since both branches call completeSelectedRroductList, so the view must
                        // cope with data or merchandiseList being null.
                        if (obj.data != null && obj.data.merchandiseList != null && obj.data.merchandiseList.size() > 0) {
                            mView.completeSelectedRroductList(obj);
                        } else {
                            mView.completeSelectedRroductList(obj);
                        }
                    } else {
                        mView.showMessage(obj.msg);
                        mView.showErrorView();
                    }
                } else {
                    mView.showMessage(obj.msg);
                    mView.showErrorView();
                }
            }
        }, mView);

    }

    @Override
    public void setMerchSticky(String roomId,String spuId) {

        RequestHandler.setMerchSticky(new ReqStickyEntity(roomId,spuId), new HttpTaskListener<RespRelatedTopEntity>
                (RespRelatedTopEntity.class) {
            @Override
            public void onResponse(RespRelatedTopEntity obj, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    // Only the code is checked here; data is passed to the view without a null
                    // check.
                    if (obj.code == Constants.COMPLETE) {
                        mView.completeStickyMerch(obj);
                    } else {
                        mView.showMessage(obj.msg);
                        mView.showErrorView();
                    }
                } else {
                    mView.showMessage(obj.msg);
                    mView.showErrorView();
                }
            }
        }, mView);

    }


    /**
     * Required by BasePresenter but loads nothing; the view has to call the load methods itself.
     */
    @Override
    public void start() {
    }

    @Override
    public void detach() {
        // Uses the same mView object that each request passed to RequestHandler as its last
        // argument.
        RequestHandler.cancalTag(mView);
    }

}
