/*
 * Presenter that loads paged coupon lists and redeems a code through RequestHandler, then reports
 * the results back to the view. The two list loaders share their logic but keep separate page
 * counters, so paging one list does not move the other. Every request is tagged with the view,
 * which lets detach cancel the pending ones. The constructor registers itself on the view, so the
 * view has its presenter as soon as the presenter exists.
 */
package com.pritefen.live.ui.discount;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqDiscountEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGiftCardExchangeEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardExChangeEntity;

public class DiscountPresenter implements DiscountContract.Presenter {

    private DiscountContract.View mDiscountView;

    /**
     * Last page number requested for each list, which is 0 until the first load.
     */
    private int mValidDiscountPage = 0;
    private int mInValidDiscountPage = 0;

    public DiscountPresenter(DiscountContract.View discountView) {
        mDiscountView = discountView;
        mDiscountView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
        // Cancels the requests tagged with this view, which each RequestHandler call below passes
        // as its tag.
        RequestHandler.cancalTag(mDiscountView);
    }

    @Override
    public void loadValidDiscountInfo(final boolean isPullFresh, int useStatus, int pageSize) {
        // Pull refresh restarts at page 1. Otherwise the next page is asked for, so a first
        // load-more from 0 also asks for page 1. The counter moves before the request is sent,
        // and a failed load-more moves it back.
        if (isPullFresh) {
            mValidDiscountPage = 1;
        } else {
            mValidDiscountPage++;
        }

        RequestHandler.DiscountInfo(new ReqDiscountEntity(useStatus, mValidDiscountPage, pageSize), new HttpTaskListener<RespDiscountInfoEntity>(RespDiscountInfoEntity.class) {
            @Override
            public void onResponse(RespDiscountInfoEntity respObj, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (respObj.code == Constants.COMPLETE) {
                        // An empty or missing page reports no more pages and an empty result, and
                        // passes the data object as received.
                        if (respObj.data == null || respObj.data.items == null || respObj.data.items.size() <= 0) {
                            mDiscountView.completeValidDiscountInfo(isPullFresh, false, true, respObj.data);
                        } else {
                            // More pages remain while the current page is below totalPages: page 2
                            // of 3 gives true, and page 3 of 3 gives false.
                            mDiscountView.completeValidDiscountInfo(isPullFresh, mValidDiscountPage < respObj.data.totalPages, respObj.data.items.size() == 0, respObj.data);
                        }
                    } else {
                        if (!isPullFresh) {
                            mValidDiscountPage--;
                        }
                        mDiscountView.showMessage(respObj.msg);
                        mDiscountView.showErrorView();
                    }
                } else {
                    // A failed transport is handled like a rejected reply: the page is given back
                    // on load-more and the error view is shown.
                    if (!isPullFresh) {
                        mValidDiscountPage--;
                    }
                    mDiscountView.showMessage(respObj.msg);
                    mDiscountView.showErrorView();
                }
            }
        }, mDiscountView);

    }

    @Override
    public void loadInvalidDiscountInfo(final boolean isPullFresh, int useStatus, int pageSize) {
        // Same paging rules as loadValidDiscountInfo, but on its own counter.
        if (isPullFresh) {
            mInValidDiscountPage = 1;
        } else {
            mInValidDiscountPage++;
        }
        RequestHandler.DiscountInfo(new ReqDiscountEntity(useStatus, mInValidDiscountPage, pageSize), new HttpTaskListener<RespDiscountInfoEntity>(RespDiscountInfoEntity.class) {
            @Override
            public void onResponse(RespDiscountInfoEntity respObj, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (respObj.code == Constants.COMPLETE) {
                        if (respObj.data == null || respObj.data.items == null || respObj.data.items.size() <= 0) {
                            // Unlike the valid list, the empty case passes null instead of the
                            // received data.
                            mDiscountView.completeInvalidDiscountInfo(isPullFresh, false, true, null);
                        } else {
                            mDiscountView.completeInvalidDiscountInfo(isPullFresh, mInValidDiscountPage < respObj.data.totalPages, respObj.data.items.size() == 0, respObj.data);
                        }
                    } else {
                        if (!isPullFresh) {
                            mInValidDiscountPage--;
                        }
                        mDiscountView.showMessage(respObj.msg);
                        mDiscountView.showErrorView();
                    }
                } else {
                    if (!isPullFresh) {
                        mInValidDiscountPage--;
                    }
                    mDiscountView.showMessage(respObj.msg);
                    mDiscountView.showErrorView();
                }
            }
        }, mDiscountView);

    }

    @Override
    public void submitBidingDiscountCode(String code) {
        RequestHandler.GiftCardExchange(new ReqGiftCardExchangeEntity(code), new HttpTaskListener<RespGiftCardExChangeEntity>(RespGiftCardExChangeEntity.class) {
            @Override
            public void onResponse(RespGiftCardExChangeEntity respObj,ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (respObj.code == Constants.COMPLETE ) {
                        if (respObj.data != null) {
                            mDiscountView.completeBidingDiscountCode(true,respObj.data,respObj.msg);
                        } else {
                            mDiscountView.completeBidingDiscountCode(false,respObj.data,respObj.msg);
                        }
                    } else {
                        mDiscountView.completeBidingDiscountCode(false,respObj.data,respObj.msg);
                    }
                } else {
                    mDiscountView.completeBidingDiscountCode(false,respObj.data,respObj.msg);
                }
            }
        }, mDiscountView);
    }
}
