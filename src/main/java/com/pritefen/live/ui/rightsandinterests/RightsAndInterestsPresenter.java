/*
 * Presenter for the rights-and-interests screen, sitting between the view and RequestHandler. Each
 * public method builds a request entity, passes a typed HttpTaskListener along with the view, and
 * in onResponse turns the status and the response's code into view callbacks. Four requests are
 * made: a paged recommendation list, selection rights, exclusive member rights, and privilege
 * information. The only shared state is the recommendation page counter, which is moved before a
 * request and moved back when the request fails. The constructor links presenter and view both
 * ways.
 */
package com.pritefen.live.ui.rightsandinterests;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqPrivilegeInformationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRecommendToYouEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRightsEntity;
import com.pritefen.live.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.live.protocol.entity.resp.ResePrivilegeInformationEntity;
import com.pritefen.live.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionRightsEntity;

public class RightsAndInterestsPresenter implements RightsAndInterestsContract.Presenter{

    /**
     * 1-based page of the recommendation list that was last requested; it is the only page number
     * sent, and it is rolled back on failure.
     */
    private int mIndexPage = 1;
    /**
     * Page size sent with every recommendation request.
     */
    private int mSize = 10;
    private RightsAndInterestsContract.View mView;

    /**
     * Calls view.setPresenter(this), so the view gets its presenter as soon as it is built.
     */
    public RightsAndInterestsPresenter(RightsAndInterestsContract.View view){
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void getReCommendToYouContent(boolean isRefresh, int type, int sex, int index_page) {
        // A refresh restarts at page 1 and a load-more asks for the next page; e.g. after pages 1
        // and 2 have loaded, load-more sends page 3.
        if (isRefresh) {
            mIndexPage = 1;
        }else{
            mIndexPage++;
        }
        RequestHandler.getRecommendToYouContent(new ReqRecommendToYouEntity(type, sex, mIndexPage,mSize), new HttpTaskListener<ResClassificationContentEntity>(ResClassificationContentEntity.class){
            @Override
            public void onResponse(ResClassificationContentEntity responseEntity, ResponseStatus jsonStatus) {
                if (ResponseStatus.isSucceed(jsonStatus)){
                    if (responseEntity.code == Constants.COMPLETE){
                        if (responseEntity.data != null && responseEntity.data.data != null && responseEntity.data.data.size()>0){
                            // The flag tells the view whether more pages remain: page 2 of
                            // totalPages 3 gives true, and page 3 gives false.
                            mView.completeReCommendList(responseEntity, mIndexPage < responseEntity.data.totalPages);
                        }else{
                            // A missing or empty list is still passed on as completed, but with no
                            // further pages.
                            mView.completeReCommendList(responseEntity, false);
                        }
                    }else{
                        // Undo the step so the next load-more asks for the same page again; a
                        // failed refresh leaves 0 here, so the next load-more sends page 1.
                        mIndexPage--;
                        mView.showMessage(responseEntity.msg);
                        mView.showErrorView();
                    }
                }else {
                    // Same rollback when the transport status itself is not a success.
                    mIndexPage--;
                    mView.showMessage(responseEntity.msg);
                    mView.showErrorView();
                }
            }
        },mView);
    }

    @Override
    public void getSelectionRights() {
        // isReturnSelection runs first on every response, before any branch, so the view learns
        // the request ended whatever the outcome.
        RequestHandler.getSelectionRightsInfo(new ReqRightsEntity(), new HttpTaskListener<RespSelectionRightsEntity>(RespSelectionRightsEntity.class) {
            @Override
            public void onResponse(RespSelectionRightsEntity respSelectionRightsEntity, ResponseStatus jsonStatus) {
                mView.isReturnSelection();
                if (ResponseStatus.isSucceed(jsonStatus)) {
                    // A successful status with no body is reported as "no info" rather than as an
                    // error.
                    if (null == respSelectionRightsEntity) {
                        mView.hasNoSelectionRightsInfo();
                        return;
                    }
                    // Only Constants.COMPLETE counts as success; any other code shows the
                    // selection error view and the server's msg.
                    if (respSelectionRightsEntity.code == Constants.COMPLETE) {
                        mView.completeSelectionRightsInfo(respSelectionRightsEntity);
                    } else {
                        mView.showSelectionRightsErrorView();
                        mView.showMessage(respSelectionRightsEntity.msg);
                    }
                } else {
                    mView.showSelectionRightsErrorView();
                    mView.showMessage(respSelectionRightsEntity.msg);
                }
            }
        },mView);
    }

    @Override
    public void getExclusiveMemberRights() {
        // Same flow as getSelectionRights, reported through the exclusive-rights callbacks.
        RequestHandler.getExclusiveMemberInfo(new ReqRightsEntity(), new HttpTaskListener<RespExclusiveMemberRightsEntity>(RespExclusiveMemberRightsEntity.class) {
            @Override
            public void onResponse(RespExclusiveMemberRightsEntity respExclusiveRightsEntity, ResponseStatus jsonStatus) {
                mView.isReturnExclusive();
                if (ResponseStatus.isSucceed(jsonStatus)) {
                    if (null == respExclusiveRightsEntity) {
                        mView.hasNoExclusiveRightsInfo();
                        return;
                    }
                    if (respExclusiveRightsEntity.code == Constants.COMPLETE) {
                        mView.completeExclusiveMemberRightsInfo(respExclusiveRightsEntity);
                    } else {
                        mView.showExclusiveRightsErrorView();
                        mView.showMessage(respExclusiveRightsEntity.msg);
                    }
                } else {
                    mView.showExclusiveRightsErrorView();
                    mView.showMessage(respExclusiveRightsEntity.msg);
                }
            }
        },mView);
    }

    @Override
    public void privilegeInformation() {
        // Unlike the two rights requests, a null body returns without telling the view, and a
        // non-COMPLETE code shows only the message; only a failed status shows the general error
        // view.
        RequestHandler.subjectDetailList(new ReqPrivilegeInformationEntity(), new HttpTaskListener<ResePrivilegeInformationEntity>(ResePrivilegeInformationEntity.class) {
            @Override
            public void onResponse(ResePrivilegeInformationEntity privilegeInformationEntity, ResponseStatus jsonStatus) {
                if (ResponseStatus.isSucceed(jsonStatus)) {
                    if (null == privilegeInformationEntity) {
                        return;
                    }
                    if (privilegeInformationEntity.code == Constants.COMPLETE) {
                        mView.completePrivilegeInformation(privilegeInformationEntity);
                    } else {
                        mView.showMessage(privilegeInformationEntity.msg);
                    }
                } else {
                    mView.showErrorView();
                    mView.showMessage(privilegeInformationEntity.msg);
                }
            }
        },mView);
    }



}
