/*
 * Pairs the view and presenter interfaces for the conference screen. The presenter takes requests
 * for the presentation list and, by id, for a presentation's details, startup and going; the view
 * receives the matching results through its complete callbacks.
 */
package com.pritefen.live.ui.conference;

import com.pritefen.live.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.live.protocol.entity.resp.RespPresentationEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class ConferenceContract {
    public ConferenceContract() {
    }
    public interface View extends BaseView<ConferenceContract.Presenter>{
        /**
         * resetFlag echoes the request so the view knows whether to replace or append, and hasMore
         * says whether a further page can be requested. The view handles a null data argument.
         */
        void completePresentationLists(boolean resetFlag, boolean hasMore, RespPresentationEntity.Presentation data);
        void compeltePresentationdetail(RespChatroomDetailEntity.ChatroomEntity data);
        void compelteStartup(RespChatroomEntity data);
        void compelteGoing(RespChatroomGoingEntity.ChatroomEntity data);
    }
    public interface Presenter extends BasePresenter{
        /**
         * true requests the list from its start, false the next page after those already loaded.
         */
        void loadPresentationLists(boolean resetFlag);
        void presentationdetail(String id);
        void startup(String id);
        void going(String id);
    }
}
