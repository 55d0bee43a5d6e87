/*
 * Implements the contract's presenter. Each load method builds a request entity, passes it to
 * RequestHandler with a typed HttpTaskListener, and turns the reply into a complete callback on
 * the view, or into a message plus the error view. Every request is tagged with the view, and
 * detach cancels by that same tag. Two page counters drive paging for member details and for the
 * record list. Each counter is moved before its request goes out and stepped back when a
 * non-refresh page fails.
 */
package com.pritefen.live.ui.rights.presenter;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqInternshipRecordEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqIntershipDetailInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSelectorInvitedRecordEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTeamVipEntity;
import com.pritefen.live.protocol.entity.resp.RespInternShipUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorInternshipRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorIntershipDetailsEntity;

public class IntershipSelectorPresenter implements IntershipSelectorContract.Presenter {
    /**
     * Used both as the callback target and as the tag on every request, so one cancel in detach
     * covers all pending calls.
     */
    private IntershipSelectorContract.View mIntershipSelectorView;
    /**
     * Holds the current page number for member details, not a total. It is 0 until the first call
     * and becomes 1 on each refresh.
     */
    private int memberDetailsTotalPage = 0;
    /**
     * Holds the current page number for the record list and follows the same rules as
     * memberDetailsTotalPage.
     */
    private int mRecordTotalPage = 0;
    public IntershipSelectorPresenter(IntershipSelectorContract.View internshipSelectorView){
        this.mIntershipSelectorView = internshipSelectorView;
        // The presenter registers itself here, so the view can call the load methods as soon as
        // construction returns.
        this.mIntershipSelectorView.setPresenter(this);
    }
    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels by the view, which is the tag passed to each request in this class.
        RequestHandler.cancalTag(mIntershipSelectorView);
    }

    @Override
    public void loadInternshipRecord(final boolean isRefresh) {
        ReqSelectorInvitedRecordEntity requestEntity = new ReqSelectorInvitedRecordEntity();
        RequestHandler.getInternshipInviteRecord(requestEntity,new HttpTaskListener<RespSelectorInternshipRecordEntity>(RespSelectorInternshipRecordEntity.class) {
            @Override
            public void onResponse(RespSelectorInternshipRecordEntity respEntity, ResponseStatus status) {
                if (!ResponseStatus.isSucceed(status)){
                    mIntershipSelectorView.showMessage(respEntity.msg);
                    mIntershipSelectorView.showErrorView();
                    return;
                }
                // Once the status succeeds, only a null data field counts as failure. The code
                // field is not checked on this path.
                if (respEntity.data != null){
                    mIntershipSelectorView.completeInternshipRecord(true,false,false,respEntity.data);
                }else{
                    mIntershipSelectorView.showMessage(respEntity.msg);
                    mIntershipSelectorView.showErrorView();
                }
            }
        },mIntershipSelectorView);
    }

    @Override
    public void loadInvitedMemberDetails(final boolean isRefresh,String partnerUserId) {
        // Refresh restarts at page 1; any other call moves one page on, so the counter is advanced
        // before the reply is known and stepped back when that page fails.
        if (isRefresh){
            memberDetailsTotalPage = 1;
        }else{
            memberDetailsTotalPage ++;
        }
        // Requests 10 rows per page. For example, a refresh asks for page 1, and two later calls
        // ask for pages 2 and 3.
        ReqIntershipDetailInfoEntity entity = new ReqIntershipDetailInfoEntity(memberDetailsTotalPage,10,partnerUserId);
        RequestHandler.getInternshipMemberDetails(entity,new HttpTaskListener<RespSelectorIntershipDetailsEntity>(RespSelectorIntershipDetailsEntity.class){
            @Override
            public void onResponse(RespSelectorIntershipDetailsEntity respEntity, ResponseStatus status) {
                if (!ResponseStatus.isSucceed(status)){
                    // Steps the counter back so the next load-more asks for the same page again.
                    // For example, if page 3 fails, the counter returns to 2 and the next call
                    // requests 3.
                    if (!isRefresh) memberDetailsTotalPage --;
                    mIntershipSelectorView.showMessage(respEntity.msg);
                    mIntershipSelectorView.showErrorView();
                    return;
                }
                // A reply whose status succeeded can still carry a code other than COMPLETE, and
                // that case is handled as a failure.
                if (respEntity.code == Constants.COMPLETE){
                    if (respEntity.data != null && respEntity.data.size() > 0){
                        // Fewer than 10 rows marks the last page, so hasNext is false. Exactly 10
                        // rows sets hasNext to true, and the following call then finds an empty
                        // list and reports noMoreData.
                        if (respEntity.data.size() < 10){
                            mIntershipSelectorView.completeInternshipMemberDetails(isRefresh,false,false,respEntity);
                        }else{
                            mIntershipSelectorView.completeInternshipMemberDetails(isRefresh,true,false,respEntity);
                        }
                    }else{
                        // A null or empty list is reported with noMoreData set to true, and the
                        // view receives the whole response.
                        mIntershipSelectorView.completeInternshipMemberDetails(isRefresh,false,true,respEntity);
                    }
                }else{
                    if (!isRefresh) memberDetailsTotalPage --;
                    mIntershipSelectorView.showMessage(respEntity.msg);
                    mIntershipSelectorView.showErrorView();
                }
            }
        },mIntershipSelectorView);
    }

    @Override
    public void loadInternshipRecordList(final boolean isRefresh) {
        // Uses the same paging scheme as loadInvitedMemberDetails, with mRecordTotalPage as the
        // counter and 10 rows per page.
        if (isRefresh){
            mRecordTotalPage = 1;
        }else{
            mRecordTotalPage ++;
        }
        ReqInternshipRecordEntity requestEntity = new ReqInternshipRecordEntity(mRecordTotalPage,10);
        RequestHandler.getInternshipRecordList(requestEntity,new HttpTaskListener<RespSelectRecordEntity>(RespSelectRecordEntity.class){
            @Override
            public void onResponse(RespSelectRecordEntity respEntity, ResponseStatus status) {
                if (!ResponseStatus.isSucceed(status)){
                    // Steps the counter back so a failed load-more retries the same page on the
                    // next call.
                    if (!isRefresh) mRecordTotalPage --;
                    mIntershipSelectorView.showMessage(respEntity.msg);
                    mIntershipSelectorView.showErrorView();
                    return;
                }
                if (respEntity.code == Constants.COMPLETE){
                    if (respEntity.data != null && respEntity.data.size() > 0){
                        // A page with fewer than 10 rows is the last one. A full page of 10 keeps
                        // hasNext set to true.
                        if (respEntity.data.size() < 10){
                            mIntershipSelectorView.completeInternshipRecordList(isRefresh,false,false,respEntity);
                        }else{
                            mIntershipSelectorView.completeInternshipRecordList(isRefresh,true,false,respEntity);
                        }
                    }else{
                        mIntershipSelectorView.completeInternshipRecordList(isRefresh,false,true,respEntity);
                    }
                }else{
                    if (!isRefresh) mRecordTotalPage --;
                    mIntershipSelectorView.showMessage(respEntity.msg);
                    mIntershipSelectorView.showErrorView();
                }
            }
        },mIntershipSelectorView);
    }

    @Override
    public void loadInternshipSalerUserInfo(final boolean isLoadMessage) {
        ReqTeamVipEntity reqTeamVipEntity = new ReqTeamVipEntity();
        RequestHandler.getInternUserInfo(reqTeamVipEntity,new HttpTaskListener<RespInternShipUserInfoEntity>(RespInternShipUserInfoEntity.class) {
            @Override
            public void onResponse(RespInternShipUserInfoEntity entity, ResponseStatus status) {
                if (!ResponseStatus.isSucceed(status)){
                    mIntershipSelectorView.showMessage(entity.msg);
                    mIntershipSelectorView.showErrorView();
                    return;
                }
                if (entity.code == Constants.COMPLETE){
                    // A COMPLETE reply with no data still counts as success, and null is handed to
                    // the view, so the view must accept null.
                    if (entity.data == null) {
                        mIntershipSelectorView.completeInternshipUserInfo(isLoadMessage,null);
                        return;
                    }
                    mIntershipSelectorView.completeInternshipUserInfo(isLoadMessage,entity.data);
                }else{
                    mIntershipSelectorView.showMessage(entity.msg);
                    mIntershipSelectorView.showErrorView();
                }
            }
        },mIntershipSelectorView);
    }
}
