/*
 * Pairs a presenter that loads material by type, first-page flag and id with a view that receives
 * each loaded page and whether more pages exist.
 */
package com.pritefen.live.ui.favorite;

import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class FavoirteContract {
    public interface Presenter extends BasePresenter {
        void loadMaterial(String type,boolean one,String merchandiseid);
    }

    public interface View extends BaseView<Presenter> {

        void completeMaterial(boolean one, boolean hasMore, RespSellerStoryEntity.ResSellerStory data);
    }
}
