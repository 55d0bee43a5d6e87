/*
 * Pairs the presenter and view for the coupon-claim flow: the presenter's getReceiverCoupon sends
 * the request and the view gets completeReceiverCoupon with the response on success.
 */
package com.pritefen.live.ui.web;

import com.pritefen.live.protocol.entity.resp.RespReceiverCouponEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class WebViewContract {

    public interface Presenter extends BasePresenter {

        /**
         * 去领取优惠券
         *
         * @param mUserGuid
         */
        void getReceiverCoupon(String key,int type);
    }

    public interface View extends BaseView<Presenter> {

        /**
         * 领取优惠券
         */
        void completeReceiverCoupon(RespReceiverCouponEntity entity);

    }

}
