/*
 * Pairs the presenter and view for the seller-story list. The presenter loads a first or next page
 * for a merchandise id, and the view gets the result with a has-more flag.
 */
package com.pritefen.live.ui.material;

import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class MaterialContract {
    public interface Presenter extends BasePresenter {
        void loadMaterial(boolean flush,String merchandiseid);
    }

    public interface View extends BaseView<Presenter> {
        void completeMaterial(boolean flush, boolean hasMore, RespSellerStoryEntity.ResSellerStory result);
    }
}
