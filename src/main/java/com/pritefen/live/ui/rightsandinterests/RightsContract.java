/*
 * Declares the rights screen's contract: the presenter loads rights data and invite
 * selection-or-member data and removes the selection upgrade pop-up, and the view gets each result
 * through a matching complete callback.
 */
package com.pritefen.live.ui.rightsandinterests;

import com.pritefen.live.protocol.entity.resp.RespInviteSelectionOrMemberEntity;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;
import com.pritefen.live.protocol.entity.resp.RespRightsEntity;
import com.pritefen.live.ui.BaseView;

public class RightsContract {
    /**
     * The view also reports praize success or failure, and it is typed to this contract's
     * RightsPresenter through BaseView.
     */
    public interface View extends BaseView<RightsPresenter> {

        void completeRemoveSelectionUpgradeUpPop(RespNullEntity respNullEntity);

        void completeSelectionOrMemberData(RespInviteSelectionOrMemberEntity data);

        void completeRightsData(RespRightsEntity rightsBean);

        void getPraizeSuccess();

        void getPraizeFailure();
    }

    public interface RightsPresenter {
        void getInviteSelectionOrMemberData(String userId, String token, String inviteCode);

        void getRightsData();

        void removeSelectionUpgradeUpPop();

    }
}
