/*
 * Pairs the withdrawal screens' view and presenter. Each load call on Presenter is answered by the
 * matching complete callback on View; for example, loadWithdrawBinding is answered by
 * completeWithdrawBinding. WithdrawBindingFragment implements View, sends only the binding request
 * and leaves the other callbacks empty.
 */
package com.pritefen.live.ui.withdrawdeposit;

import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawBindingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawPostEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawUnBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawHistoryEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawPostEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawUnBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawUserInfoEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class WithdrawDepositContract {

    public interface View extends BaseView<WithdrawDepositContract.Presenter> {

        void completeWithdrawPost(RespWithdrawPostEntity entity);

        void completeWithdrawInfo(RespWithdrawUserInfoEntity entity);

        void completeWithdrawBinding(RespWithdrawBindingEntity entity);

        void completeWithdrawUnBinding(RespWithdrawUnBindingEntity entity);

        void completeWithdrawHistory(RespWithdrawHistoryEntity entity, boolean isFirst, boolean hasMore);

    }

    /**
     * detach comes from BasePresenter. The fragment and the activity call it when they are torn
     * down.
     */
    public interface Presenter extends BasePresenter {

        void loadWithdrawPost(ReqWithdrawPostEntity entity);

        void loadWithdrawInfo(boolean isCache, String dateline);

        void loadWithdrawBinding(ReqWithdrawBindingEntity entity);

        void loadWithdrawUnBinding(ReqWithdrawUnBindingEntity entity);

        void loadWithdrawHistory(boolean isRefresh);

    }

}
