/*
 * Pairs the logistics screen with its presenter. The view adds one callback for the delivered
 * tracking data, and the presenter adds one request that takes a shipment id and a user id.
 */
package com.pritefen.live.ui.logistics;

import com.pritefen.live.protocol.entity.resp.RespLogisticsInfoEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class LogisticsContract {
    public interface View extends BaseView<Presenter> {
        void completeLogisticsInfo(RespLogisticsInfoEntity logisticsInfoEntity);
    }
    public interface Presenter extends BasePresenter {
        void getLogisticsInfo(String expressId, String userId);
    }
}
