/*
 * Defines how the team and VIP screens talk to the presenter that loads their data. On a
 * successful reply the presenter answers each load method with the matching complete callback on
 * View. In the shown presenter, the boolean is true when the reply carried no data payload. The
 * invited-list callback always receives false.
 */
package com.pritefen.live.ui.rights;

import com.pritefen.live.protocol.entity.resp.RespInvitedMemberInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespInvitedRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespMyTeamInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespMyVipEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class MyTeamContract {
    public interface View extends BaseView<Presenter> {
        void completeMyTeamInfo(boolean empty, RespMyTeamInfoEntity entity);

        void completeMyVipInfo(boolean empty, RespMyVipEntity entity);
        void completeInvitedRecord(boolean empty, RespInvitedRecordEntity entity);

        void completeInvitedListInfo(boolean empty, RespInvitedMemberInfoEntity entity);
    }

    public interface Presenter extends BasePresenter {
        void loadMyTeamInfo(boolean isRefresh);

        void loadMyVipInfo(boolean isRefresh);

        void loadInvitedRecord(boolean isRefresh);

        void loadInvitedListInfo();

    }
}
