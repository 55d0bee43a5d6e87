/*
 * Pairs the invite screen's presenter and view: each of the three presenter load calls has a
 * matching view callback that receives the response entity. Error display comes from BaseView
 * through showMessage and showErrorView.
 */
package com.pritefen.live.ui.inviteselector;

import com.pritefen.live.protocol.entity.resp.RespInviteSelectorImageEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteSelectorPosterEntity;
import com.pritefen.live.protocol.entity.resp.RespinvteShareJsAppEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class InviteSelectorContract {
    public interface Presenter extends BasePresenter {
        void loadInvitePoster(boolean isRefresh);

        void loadInviteQrcodeImage(boolean isRefresh,String shareToken, String path);

        void loadInviteJsAppUrl(int shareType, String image);
    }

    public interface View extends BaseView<InviteSelectorContract.Presenter> {

        /**
         * isRefresh is the value the caller passed to loadInvitePoster, returned unchanged.
         */
        void completeInvitePoster(boolean isRefresh,RespInviteSelectorPosterEntity result);

        void completeInviteQrcodeImage(boolean isRefresh, RespInviteSelectorImageEntity result);


        void completeInviteJsAppUrl(RespinvteShareJsAppEntity result);
    }
}
