/*
 * Pairs the screen and presenter interfaces for the approval list: the presenter loads pages and
 * sends approve or reject decisions, and reports back through the view's two completion callbacks.
 */
package com.pritefen.live.ui.rightsandinterests.approval;

import com.pritefen.live.protocol.entity.resp.RespInternshipApprovalListEntity;
import com.pritefen.live.protocol.entity.resp.RespIntershipApprovalStatusEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class RightsApprovalContranct {
    public interface View extends BaseView<Presenter> {

        /**
         * isHasMore says whether later pages exist, and isEmpty whether the page came back with no
         * records.
         */
        void completeInternshipApprovalList(boolean isRefresh, boolean isHasMore, boolean isEmpty, RespInternshipApprovalListEntity.IntershipApproval data);

        void completeIntershipStatus(boolean isSuccess, RespIntershipApprovalStatusEntity data);

    }

    public interface Presenter extends BasePresenter {

        void loadApprovalList(boolean isRefresh, int status);

        void loadApprovalAction(int applyId, String status, String reason);
    }
}
