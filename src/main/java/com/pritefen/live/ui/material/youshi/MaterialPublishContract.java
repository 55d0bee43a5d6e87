/*
 * Declares the presenter and view contract for the material publish list. The presenter loads
 * entries for a stock id, and the view receives the response along with a flag saying whether it
 * held data.
 */
package com.pritefen.live.ui.material.youshi;

import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;
import com.pritefen.live.ui.material.youshi.bean.RespMaterialPublishEntity;

class MaterialPublishContract {
    public interface Presenter extends BasePresenter {
        /***
         *
         * @param pageIndex
         * @param pageSize
         * @param stockId
         */
        void loadMaterialPublishList(int pageIndex, int pageSize, String stockId);
    }

    public interface View extends BaseView<Presenter> {

        /***
         * 获取素材发布列表
         * @param entity
         * @param hasMore
         */
        void completeMaterialPublishLists(RespMaterialPublishEntity entity, boolean hasMore);
    }
}
