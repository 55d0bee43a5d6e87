/*
 * Pairs the presenter and view interfaces for the product detail screen. The view asks the
 * presenter to load detail info, the detail page, delivery regions, material and share lists, to
 * edit a groupon or save share images, and it gets each result back through the matching complete
 * callback. The paged requests carry an isLoadMore flag that comes back with the result.
 */
package com.pritefen.live.ui.product;

import com.pritefen.live.protocol.entity.RespProductDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.live.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

import java.util.List;

public class ProductContract {
    public interface Presenter extends BasePresenter {
        void loadProductDetailInfo(String mGoodsId);
        void loadProductDetailUrl(String mGoodsId);
        void loadDeliverRegion(String mGoodsId);
        /**
         * The same isLoadMore value is expected back in completeLoadProductMaterial together with
         * canLoadMore, which lets the view tell an appended page from a fresh list.
         */
        void loadProductMeaterial(boolean isLoadMore, String id);
        void loadProductShare(boolean isLoadMore, String id);
        void editgroupon(String newComerTitle, String newComerSubTitle);
        void saveShareImage(List<String> list);
    }

    public interface View extends BaseView<Presenter> {
        void completeloadProductDetailInfo(RespProductDetailEntity mProductDetailEntity);
        void loadProductDetailUrl(RespProductDetailPageEntity mProductDetailPageEntity);
        void completeDeliverRegion(RespPCDEntity mRespPCDEntity);
        void completeLoadProductMaterial(boolean isLoadMore, boolean canLoadMore, RespSellerStoryMaterialEntity sellerStoryMaterialEntity);
        void completeProductShare(boolean isLoadMore, boolean canLoadMore, RespProductShareEntity.RespProductShare productShare);
        /**
         * This receives a code and a message as well as puid, unlike completeEditgroupon, which
         * gets only the puid.
         */
        void completeCreategroupon(int code, String message, String puid);
        void completeEditgroupon(String puid);
        void completeSaveShareImage();
    }
}
