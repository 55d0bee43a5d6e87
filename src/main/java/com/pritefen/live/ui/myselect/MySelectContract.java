/*
 * Contract between the 我的精选 screen and its presenter. The presenter fetches the shop's user info,
 * recommended items, categories and ranking lists, and submits a new shop description. The view
 * receives each result through a complete* callback. The three paged loads take a refresh flag,
 * and the paged callbacks hand it back as isRefresh together with hasMore, so the view can decide
 * whether to replace or append rows and whether to allow more paging.
 */
package com.pritefen.live.ui.myselect;

import com.pritefen.live.protocol.entity.resp.RespEditdescriptionEntity;
import com.pritefen.live.protocol.entity.resp.RespLeaderSalesEntity;
import com.pritefen.live.protocol.entity.resp.RespLeadercategorylistEntity;
import com.pritefen.live.protocol.entity.resp.RespMySelectRecommentdEntity;
import com.pritefen.live.protocol.entity.resp.RespMySelectUserInfoEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

/**
 * 我的精选：店铺信息、推荐、栏目、销量/好评排行
 */
public class MySelectContract {

    /**
     * Each list pages on its own; refresh restarts at page 1.
     */
    public interface Presenter extends BasePresenter {
        void loadMySelectInfo();

        void loadMySelectLeaderrecommend(boolean refresh);

        void loadMySelectLeadercategorylist(boolean refresh);

        /**
         * @param ob ConstantsCode.LEADERLIST_SALES or LEADERLIST_LIKE
         */
        void loadMySelectLeaderlist(boolean refresh, String ob);

        /**
         * Sends the edited shop description. The result arrives through completeEditdescription as
         * the whole response entity.
         */
        void editdescription(String description);
    }

    /**
     * A null entity means no data came back.
     */
    public interface View extends BaseView<MySelectContract.Presenter> {
        void completeMySelectInfo(RespMySelectUserInfoEntity.MySelectUserInfoEntity entity);

        void completeLeaderrecommend(boolean isRefresh, boolean hasMore, RespMySelectRecommentdEntity.MySelectRecommentdEntity entity);

        void completeLeadercategorylist(boolean isRefresh, boolean hasMore, RespLeadercategorylistEntity.LeadercategorylistEntity entity);

        void completeLaderSales(boolean isRefresh, boolean hasMore, RespLeaderSalesEntity.LeaderSalesEntity entity);

        void completeEditdescription(RespEditdescriptionEntity data);
    }
}
