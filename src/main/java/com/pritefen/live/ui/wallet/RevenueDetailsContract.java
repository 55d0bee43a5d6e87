/*
 * Pairs the revenue-details screen with its presenter: the Presenter is asked to fetch a record by
 * account log id, and the View receives the resulting RespRevenueDetailsEntity.
 */
package com.pritefen.live.ui.wallet;

import com.pritefen.live.protocol.entity.resp.RespRevenueDetailsEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class RevenueDetailsContract {

    public interface View extends BaseView<Presenter>{
        void completeRevenueDetailsInfo(RespRevenueDetailsEntity entity);
    }

    public interface Presenter extends BasePresenter{
        void getRevenueDetailsInfo(String accoutgLogId);
    }
}
