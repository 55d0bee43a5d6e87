/*
 * Fetches the products to choose from in a single call and delivers the nested data entity, not
 * the whole response, to the view.
 */
package com.pritefen.live.ui.live.contract;

import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespProductChooseEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

/**
 * 视频发布: 选择商品
 */
public class ProductChooseContract {

    public interface View extends BaseView<Presenter> {
        void completeProductChooseList(RespProductChooseEntity.ProductChooseDataEntity entity, ResponseStatus status);
    }

    public interface Presenter extends BasePresenter {
        /**
         * Takes no page argument, unlike the list requests in the other contracts.
         */
        void getProductChooseList();
    }
}
