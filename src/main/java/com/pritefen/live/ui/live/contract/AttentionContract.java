/*
 * Pairs a presenter that loads one page of followed users with a view callback that receives the
 * nested user entity along with the request's ResponseStatus.
 */
package com.pritefen.live.ui.live.contract;

import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespFocusUserListEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

/**
 * 关注页面: 关注的用户列表
 */
public class AttentionContract {

    public interface View extends BaseView<Presenter> {
        void completeAttentionUserList(RespFocusUserListEntity.FocusUserEntity entity, ResponseStatus status);
    }

    public interface Presenter extends BasePresenter {
        /**
         * Results arrive through completeAttentionUserList.
         */
        void getAttentionUserList(int page);
    }
}
