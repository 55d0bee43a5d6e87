/*
 * Defines the two interfaces through which the coupon screen and its presenter talk. The presenter
 * fetches pages of valid and invalid coupons and submits a code to bind, then reports each result
 * back through the matching complete callback on the view. Every callback says whether the request
 * was a refresh, and the two list callbacks also say whether more pages remain and whether the
 * call succeeded.
 */
package com.pritefen.live.ui.discount;

import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class DiscountContract {

    public interface View extends BaseView<Presenter> {

        public void completeInvalidDiscountInfo(boolean isRefresh,
                                                boolean hasMore,
                                                boolean isSuccess,
                                                RespDiscountInfoEntity.DiscountInfo data);

        public void completeBidingDiscountCode(boolean isRefresh,
                                              RespGiftCardExChangeEntity.GiftCardExchange data,
                                              String msg);

        public void completeValidDiscountInfo(boolean isRefresh,
                                                boolean hasMore,
                                                boolean isSuccess,
                                                RespDiscountInfoEntity.DiscountInfo data);
    }

    public interface Presenter extends BasePresenter {

        public void loadInvalidDiscountInfo(boolean isRefresh, int pageIndex, int type);
        public void loadValidDiscountInfo(boolean isRefresh, int pageIndex, int type);
        /**
         * The result of binding comes back through completeBidingDiscountCode on the view,
         * together with the server message that is shown on failure.
         */
        public void submitBidingDiscountCode(String code);
    }
}
