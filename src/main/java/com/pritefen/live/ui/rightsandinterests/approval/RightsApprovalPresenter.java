/*
 * Loads pages of approval records and submits approve or reject decisions over HTTP, passing the
 * outcomes to the view. The constructor registers itself with the view, and every request is
 * tagged with the view so detach can cancel them. A page counter is kept between loadApprovalList
 * calls so that a refresh starts at page 1 and each further call steps forward. Failed load-more
 * calls roll the counter back, and failures show the server message and an error view.
 */
package com.pritefen.live.ui.rightsandinterests.approval;

import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqApprovalListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInternshipApprovalStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespInternshipApprovalListEntity;
import com.pritefen.live.protocol.entity.resp.RespIntershipApprovalStatusEntity;

public class RightsApprovalPresenter implements RightsApprovalContranct.Presenter {

    private RightsApprovalContranct.View mRightView;
    /**
     * Holds the number of the last page requested, not a total; it starts at 0, so the first call
     * asks for page 1 whether or not it is a refresh.
     */
    private int approvalTotalPage = 0;

    public RightsApprovalPresenter(RightsApprovalContranct.View mRightView) {
        this.mRightView = mRightView;
        this.mRightView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
        // Cancels pending requests tagged with this view so their callbacks do not reach a screen
        // that has gone away.
        RequestHandler.cancalTag(mRightView);
    }

    @Override
    public void loadApprovalList(final boolean isRefresh, int status) {
        // Example: after a refresh loads page 1, two load-more calls request pages 2 and 3.
        if (isRefresh) {
            approvalTotalPage = 1;
        } else {
            approvalTotalPage++;
        }
        RequestHandler.getInternshipApprovalList(new ReqApprovalListEntity(status, approvalTotalPage), new HttpTaskListener<RespInternshipApprovalListEntity>(RespInternshipApprovalListEntity.class) {
            @Override
            public void onResponse(RespInternshipApprovalListEntity data, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (data.code == Constants.COMPLETE) {
                        if (data.data != null && data.data.data != null && data.data.data.size() > 0) {
                            // More pages are reported only while the server's totalPages exceeds
                            // the page just loaded; with totalPages 3, page 2 reports more and
                            // page 3 does not.
                            if (data.data.totalPages > approvalTotalPage) {
                                mRightView.completeInternshipApprovalList(isRefresh, true, false, data.data);
                            } else {
                                mRightView.completeInternshipApprovalList(isRefresh, false, false, data.data);
                            }
                        } else {
                            // A missing body or an empty record list is reported as empty with no
                            // more pages, and data.data is passed on even when it is null.
                            mRightView.completeInternshipApprovalList(isRefresh, false, true, data.data);
                        }
                    } else {
                        // Undoing the increment makes the next load-more ask for the same page
                        // again; a refresh leaves the counter at 1.
                        if (!isRefresh) {
                            approvalTotalPage--;
                        }
                        mRightView.showMessage(data.msg);
                        mRightView.showErrorView();
                    }
                } else {
                    if (!isRefresh) {
                        approvalTotalPage--;
                    }
                    mRightView.showMessage(data.msg);
                    mRightView.showErrorView();
                }
            }
        }, mRightView);
    }

    @Override
    public void loadApprovalAction(int applyId, String status, String reason) {

        // status and reason are sent as given; the view gets true only when the response code
        // equals COMPLETE, otherwise it gets false and the server message is toasted.
        RequestHandler.getInternshipApprovalStatus(new ReqInternshipApprovalStatusEntity(applyId, status, reason), new HttpTaskListener<RespIntershipApprovalStatusEntity>(RespIntershipApprovalStatusEntity.class) {
            @Override
            public void onResponse(RespIntershipApprovalStatusEntity data, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (data.code == Constants.COMPLETE) {
                        mRightView.completeIntershipStatus(true, data);
                    } else {
                        mRightView.completeIntershipStatus(false, data);
                        ToastUtils.showToast(data.msg);
                    }
                } else {
                    mRightView.completeIntershipStatus(false, data);
                    ToastUtils.showToast(data.msg);
                }
            }
        }, mRightView);
    }
}
