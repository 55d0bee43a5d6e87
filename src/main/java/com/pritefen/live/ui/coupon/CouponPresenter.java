/*
 * Loads two paged coupon lists, the coupon summary list and a detail list, each with its own page
 * counter that persists between calls. Each load first moves its counter, then sends the request
 * tagged with the view. When the reply arrives, it either hands the page to the view or, on
 * failure, undoes the step and shows a message and the error view. detach asks RequestHandler to
 * cancel requests tagged with the view.
 */
package com.pritefen.live.ui.coupon;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqCouponcodeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCouponcodedetailntity;
import com.pritefen.live.protocol.entity.resp.RespCouponcodeEntity;
import com.pritefen.live.protocol.entity.resp.RespCouponcodedetailEntity;

public class CouponPresenter implements CouponContract.Presenter{
    private CouponContract.View mCouponView;
    /**
     * Last page requested by loadCouponcode: 0 before the first load, then counted from 1.
     */
    private int mCouponcodePage = 0;
    /**
     * Page counter for couponcodedetail, kept separate from the summary list's counter.
     */
    private int mPage = 0;


    public CouponPresenter(CouponContract.View view){
        this.mCouponView = view;
        // Registers itself with the view, so the view does not need to be handed the presenter
        // separately.
        this.mCouponView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(mCouponView);
    }

    @Override
    public void loadCouponcode(boolean clean, String expire) {
        // Example: clean requests page 1, and the next two loads request pages 2 and 3. The
        // counter advances before the reply arrives, and a failed load moves it back.
        if (clean) {
            mCouponcodePage = 1;
        } else {
            mCouponcodePage++;
        }
        ReqCouponcodeEntity reqCouponcodeEntity = new ReqCouponcodeEntity(expire, mCouponcodePage);
        RequestHandler.couponCouponcode(reqCouponcodeEntity, new HttpTaskListener<RespCouponcodeEntity>(RespCouponcodeEntity.class) {
            @Override
            public void onResponse(RespCouponcodeEntity response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (response.code == Constants.COMPLETE) {
                        if (response.data != null && response.data.data != null && response.data.data.size() > 0) {
                            // More pages remain while the page just loaded is below total; for
                            // example, page 2 of total 3 gives true and page 3 gives false. A
                            // display value of 1 asks the view to show its footer.
                            mCouponView.completeCouponcode(clean, mCouponcodePage < response.data.total, response.data.display == 1, response.data);
                        } else {
                            mCouponView.completeCouponcode(clean, false, true, null);
                        }
                    } else {
                        if (!clean) mCouponcodePage--;
                        mCouponView.showMessage(response.msg);
                        mCouponView.showErrorView();
                    }
                } else {
                    if (!clean) mCouponcodePage--;
                    mCouponView.showMessage(response.msg);
                    mCouponView.showErrorView();
                }
            }

        }, mCouponView);
    }

    @Override
    public void couponcodedetail(boolean clean, String id, String status, String category_id) {
        // Uses the same paging as loadCouponcode: clean restarts at 1, otherwise the counter
        // advances before the request and steps back on failure.
        if (clean) {
            mPage = 1;
        } else {
            mPage++;
        }
        // The request receives the fourth argument first, then id, then the third argument, then
        // the page.
        ReqCouponcodedetailntity reqCouponcodedetailntity = new ReqCouponcodedetailntity(category_id, id, status, mPage);
        RequestHandler.couponcoDedetail(reqCouponcodedetailntity, new HttpTaskListener<RespCouponcodedetailEntity>(RespCouponcodedetailEntity.class) {
            @Override
            public void onResponse(RespCouponcodedetailEntity response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (response.code == Constants.COMPLETE) {
                        if (response.data!=null) {
                            // Here the page limit is pagetotal, so page 1 of pagetotal 1 reports
                            // no more pages. Unlike the summary list, a missing data block also
                            // shows the reply's msg.
                            mCouponView.completeCouponcodedetail(clean, mPage < response.data.pagetotal, response.data);
                        } else {
                            mCouponView.completeCouponcodedetail(clean, false, null);
                            mCouponView.showMessage(response.msg);
                        }
                    } else {
                        if (!clean) mPage--;
                        mCouponView.showMessage(response.msg);
                        mCouponView.showErrorView();
                    }
                } else {
                    if (!clean) mPage--;
                    mCouponView.showMessage(response.msg);
                    mCouponView.showErrorView();
                }
            }

        }, mCouponView);
    }
}
