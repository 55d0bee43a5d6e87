/*
 * Declares the view and presenter interfaces for the internship record screens. The presenter has
 * four load methods, and the view gets each result through the matching complete callback. Three
 * of the callbacks carry isRefresh, hasNext and noMoreData flags, so the view can replace or
 * append a page and decide whether to offer further loading.
 */
package com.pritefen.live.ui.rights.presenter;

import com.pritefen.live.protocol.entity.resp.RespInternShipUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorInternshipRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorIntershipDetailsEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class IntershipSelectorContract {
    public interface View extends BaseView<Presenter> {
        void completeInternshipRecord(boolean isRefresh, boolean hasNext, boolean noMoreData, RespSelectorInternshipRecordEntity.SelectorInternship data);
        void completeInternshipMemberDetails(boolean isRefresh, boolean hasNext, boolean noMoreData, RespSelectorIntershipDetailsEntity data);
        void completeInternshipRecordList(boolean isRefresh, boolean hasNext, boolean noMoreData, RespSelectRecordEntity data);
        /**
         * Takes no paging flags, because the user info is fetched as one object, not as pages.
         */
        void completeInternshipUserInfo(boolean isRefresh, RespInternShipUserInfoEntity.InternShipUserInfo data);
    }

    public interface Presenter extends BasePresenter {
        void loadInternshipRecord(boolean isRefresh);
        void loadInvitedMemberDetails(boolean isRefresh,String partnerUserId);
        void loadInternshipRecordList(boolean isRefresh);
        void loadInternshipSalerUserInfo(boolean isRefresh);
    }
}
