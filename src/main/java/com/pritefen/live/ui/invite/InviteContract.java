/*
 * Contract for an invite list: the presenter loads invites, with a flag for more, and the view
 * receives each reply along with refresh and has-more flags.
 */
package com.pritefen.live.ui.invite;

import com.pritefen.live.protocol.entity.resp.RespInviteListEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class InviteContract {
    public interface View extends BaseView<Presenter> {
        void completeInvites(boolean isRefresh, boolean hasMore, RespInviteListEntity entity);
    }
    
    public interface Presenter extends BasePresenter {
        void loadInvites(boolean isMore);
    }

}
