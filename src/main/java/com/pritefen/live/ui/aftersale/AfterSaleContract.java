/*
 * Defines the two sides of the after-sale screens' MVP pairing. Each Presenter request delivers
 * its result to the View through the matching complete method, for example getPayReason feeds
 * completePayReason.
 */
package com.pritefen.live.ui.aftersale;

import com.pritefen.live.protocol.entity.resp.RespAfterSaleInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespCommitAfterSaleEntity;
import com.pritefen.live.protocol.entity.resp.RespPayReasonEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

import java.util.List;

public class AfterSaleContract {
    public interface Presenter extends BasePresenter{
        void getAfterSaleInfo(String suborderId);

        void getCompensateStatus(String orderId, String suborderId);

        /**
         * urlList carries the local picture paths collected from the form, and reasonId the chosen
         * reason's value.
         */
        void commitInfo(String suborderId, String productCount, String phone, String reasonId, String des, List<String> urlList);

        void getPayReason();
    }

    public interface View extends BaseView<Presenter> {
        void completeAfterSaleInfo(RespAfterSaleInfoEntity entity);

        void completeCompensateStatus(RespAfterSaleInfoEntity entity);

        void completeCommitInfo(RespCommitAfterSaleEntity entity);

        void completePayReason(RespPayReasonEntity entity);
    }
}
