/*
 * Pairs the view and presenter interfaces for the product detail screen. The view calls the
 * Presenter load methods, and PresenterProductDetails answers each one through the matching
 * complete callback on View, or through showMessage, showErrorView and the loading-view methods
 * that View takes from BaseView.
 */
package com.pritefen.live.ui.product.third;

import com.pritefen.live.protocol.entity.resp.RespDeliveryIntro;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorOrderNumEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;
import com.pritefen.live.ui.material.youshi.bean.RespRushiShuoEntity;

/**
 * Holds no state; it only groups the two nested interfaces.
 */
public class ProductDetailContract {

    /**
     * Implemented by the screen; setPresenter and the message, error and loading methods the
     * presenter also calls come from BaseView.
     */
    public interface View extends BaseView<Presenter> {

        void completeDeliverRegion(RespPCDEntity data);

        void completeProductDetailDelivryRegion(RespDeliveryIntro data);

        void completeProductDetailSpecify(RespProductSpecifyType data);

        void completeProductDtailMaterialList(boolean refresh, boolean hasMore, RespProductDetailMaterialEntity data);

        void completeProductDetailMaterialIfo(RespProductDetailMaterialEntity data);

        /**
         * hasMore is true while the page just loaded is below the total page count the server
         * reported.
         */
        void completeProductDetailCommentsList(boolean refresh, boolean hasMore, RespProductDetailsComments data);

        /**
         * Receives only the inner data object of the order-count reply.
         */
        void completeSelectorOrder(boolean refresh, RespSelectorOrderNumEntity.SelctorOrderNumEntity orderNum);

        /**
         * hasMore follows the same page-index-below-total rule as the comments list.
         */
        void completeSelectorOrderDetails(boolean refresh, boolean hasMore, RespSelectorOrderDetailsEntity.SelectorOrderDetailsEntity data);

        void completeProductDetailCommmentsInfo(RespProductDetailsComments data);

        void completeProductDetailBasicInfo(RespProductDetailBasicEntity data);

        void completeRushiEntity(RespRushiShuoEntity data);

        /**
         * PresenterProductDetails only ever passes true here.
         */
        void completeAddPartnerProduct(boolean refresh);

    }

    /**
     * For the list loaders, refresh restarts paging at page 1 and false requests the next page.
     */
    public interface Presenter extends BasePresenter {

        void loadProductDetailBasicInfo(boolean refresh, String productId);

        void loadProductDetailMaterialList(boolean refresh, String productId);

        void loadProductDetailMaterialInfo(boolean refresh, String productId);

        void loadProductDetailCommentsInfo(boolean refresh, String productId);

        void loadProductDetailCommentsList(boolean refresh, String productId);

        void loadSelectorOrderNum(boolean refresh, String productId);

        void loadSelectorOrderDetails(boolean refresh, String productId);

        /**
         * An empty specifyID asks for the product's default spec; roomID is sent in either case.
         */
        void loadProductSpecifyType(boolean refresh, String productId,String specifyID,String roomID);

        void loadDeliveryIntro(boolean refresh, String productId);

        void loadDeliverRegion(String productId);

        void getRushiVideo(String pid);

        void addPartnerProduct(String productId);
    }
}
