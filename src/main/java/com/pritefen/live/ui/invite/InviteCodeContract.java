/*
 * Pairs the view and presenter interfaces for the invite-code screens: the presenter runs code
 * checking, code binding and share-info requests, and the view receives each result through its
 * matching complete callback. Both invite-code activities implement View, each acting on a
 * different callback.
 */
package com.pritefen.live.ui.invite;

import com.pritefen.live.protocol.entity.resp.RespInviteCodeBindEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteCodeEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteShareEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class InviteCodeContract {

    public interface View extends BaseView<Presenter> {
        void completeBindInviteCode(RespInviteCodeBindEntity respInviteCodeBindEntity);

        void completeCheckInviteCode(RespInviteCodeEntity respInviteCodeEntity);

        void completeInviteCodeShare(RespInviteShareEntity respInviteShareEntity);
    }

    public interface Presenter extends BasePresenter {
        void InvideCodeBind(String code);

        void InviteCodeShare();

        void checkInviteCode(String code);
    }
}
