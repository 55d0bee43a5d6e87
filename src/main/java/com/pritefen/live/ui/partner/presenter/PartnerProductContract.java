/*
 * Pairs the view and presenter interfaces for a partner's product list. The presenter loads pages
 * of products for a showcase user, deletes items and moves items to the top. It reports each
 * outcome back through the matching complete callback, which carries the ids and list position it
 * was given.
 */
package com.pritefen.live.ui.partner.presenter;

import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;
import com.pritefen.live.ui.partner.bean.RespPartnerProductEntity;

public class PartnerProductContract {

    public interface View extends BaseView<PartnerProductContract.Presenter>{
        void completePartnerProductLists(boolean refresh, boolean isHaveMore, boolean isFirstLoad, RespPartnerProductEntity.PartnerProductEntity data, String showcaseUserId);

        void completeDeleteItem(boolean isDeleteSuccess,String merchandiseId,String showcaseId,int position);

        void completeStickyMerch(boolean isStickySuccess,String merchandiseId,String showcaseId,int position);
    }

    public interface Presenter extends BasePresenter{
        void loadProductList(boolean refresh, String ShowcaseUserId, int pageIndex, int pageSize);

        void deleteProductItem(String merchandiseId,String showcaseId,int position);

        void movetTopRoductItem(String merchandiseId,String showcaseId,int position);
    }
}
