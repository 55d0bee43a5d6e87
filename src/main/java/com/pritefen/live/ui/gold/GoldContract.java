/*
 * Defines the two-way contract for the gold screen: the view asks the presenter to load the
 * history page and the gold total, and the presenter reports each result back through the complete
 * callbacks.
 */
package com.pritefen.live.ui.gold;

import com.pritefen.live.protocol.entity.resp.RespGoldDetailEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class GoldContract {

    public interface Presenter extends BasePresenter {
        void loadGoldDetailInfo(boolean isRefresh);
        void loadGoldTotalAmount(boolean isRefresh);
    }

    public interface View extends BaseView<Presenter> {
        void completeGoldDetailInfo(boolean isRefresh, boolean hasMore, boolean isEmpty, RespGoldDetailEntity.GoldDetail goldDetail);
        void completeGoldTotalAmount(boolean isError, int totalGold);
    }

}
