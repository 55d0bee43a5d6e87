/*
 * Pairs the material list screen with its presenter. The presenter loads pages and deletes items,
 * and reports each result back through the matching view callback.
 */
package com.pritefen.live.ui.material.youshi;

import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;
import com.pritefen.live.ui.material.youshi.bean.RespMaterialYsEntity;

public class MaterialYsContract {
    public interface View extends BaseView<Presenter>{
        void deleteSuccessfulOrNot(boolean isSuccess, int position);

        void completeMaterialLists(boolean isRefresh, boolean isHasMore, boolean isSuccess, RespMaterialYsEntity.MaterialYsEntity data);
    }

    public interface Presenter extends BasePresenter {
        /**
         * position is not used to find the item; it is only returned in deleteSuccessfulOrNot.
         */
        void deleteMaterial(String storyId, int position) ;

        void loadMaterialList(boolean isRefresh, String productId, int pageSize, int index);
    }
}
