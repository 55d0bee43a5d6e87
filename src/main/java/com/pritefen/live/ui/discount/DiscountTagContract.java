/*
 * Contract pairing the coupon tag screen's View and Presenter: the presenter loads list pages and
 * product spec types, and the view receives the results through the two callbacks declared here.
 */
package com.pritefen.live.ui.discount;

import com.pritefen.live.protocol.entity.resp.RespDiscountTagEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class DiscountTagContract {

    public interface View extends BaseView<Presenter> {

        /**
         * isFresh selects replacing or appending rows, and needLoadMore says whether a page after
         * this one exists.
         */
        void completeDiscountTagInfo(boolean isFresh, boolean needLoadMore, boolean isLoggedIn, RespDiscountTagEntity.DiscountTagEntity entity);

        void getProductDetailCacheSpcifyTypeSuccess(RespProductSpecifyType entity);
    }

    public interface Presenter extends BasePresenter {

        /**
         * The activity passes 1 for the first page and a page size of 20.
         */
        void loadDiscountTagInfo(boolean isFresh, String couponTagId, int pageSize, int index);

        void getProductDetailCacheSpcifyType(String productId);

    }
}
