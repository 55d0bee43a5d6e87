/*
 * Fetches team data and passes the results to a TeamContract.View: the team amount, paged team
 * lists, paged monthly team details, a member's info and a member's month list. Each public method
 * builds a request entity and hands it to RequestHandler with an HttpTaskListener. The listener
 * sends a successful response whose code is Constants.COMPLETE to the matching complete callback
 * on the view, and otherwise calls showMessage. Two page counters, one for team lists and one for
 * details, persist across calls: a first load resets its counter to 1, a later load advances it,
 * and a failed load steps it back. Every request is tagged with the view, so detach can cancel
 * them by that tag.
 */
package com.pritefen.live.ui.team;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqMyteamamountEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRecommendmonthlistEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTeamDetailsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTeamsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTeamuserinfoEntity;
import com.pritefen.live.protocol.entity.resp.RespMyTemamountEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMonthiEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamsEntity;

public class TeamPresenter implements TeamContract.Presenter{


    private TeamContract.View mTeamView;
    /**
     * Page number last requested by getTeams, starting at 1. It does not track the code, bestir or
     * status used, so it only means something while those stay the same between a first load and
     * the loads after it.
     */
    private int mPage = 1;
    /**
     * Same scheme as mPage, used by getTeamDetails; it likewise ignores which month or user was
     * asked for.
     */
    private int mDetailsPage = 1;
    private int mCurrentCode = -1;

    /**
     * Registers itself with the view so the view can call back into this presenter, which means
     * the view must exist before the presenter is built.
     */
    public TeamPresenter(TeamContract.View mTeamView){
        this.mTeamView = mTeamView;
        this.mTeamView.setPresenter(this);
    }
    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Each request below passes mTeamView as its last argument, and the same object is the tag
        // cancelled here, so all requests started for this view are cancelled together.
        RequestHandler.cancalTag(mTeamView);
    }

    @Override
    public void getMyteamAmount() {
        ReqMyteamamountEntity reqMyteamamountEntity = new ReqMyteamamountEntity();
        RequestHandler.myteamamount(reqMyteamamountEntity, new HttpTaskListener<RespMyTemamountEntity>(RespMyTemamountEntity.class) {
            @Override
            public void onResponse(RespMyTemamountEntity respMyTemamountEntity, ResponseStatus responseStatus) {
                // Two levels of failure: ResponseStatus first tells whether the call itself
                // succeeded, and then the body's code must equal Constants.COMPLETE before data is
                // passed on.
                if (ResponseStatus.isSucceed(responseStatus)){
                    if (respMyTemamountEntity.code == Constants.COMPLETE){
                        mTeamView.completeMyteamAmount(respMyTemamountEntity.data);
                    }else {
                        mTeamView.showMessage(respMyTemamountEntity.msg);
                    }
                }else {
                    mTeamView.showMessage(respMyTemamountEntity.msg);
                }
            }
        },mTeamView);
    }

    public void setCurrentCode(int code) {
        this.mCurrentCode = code;
    }

    @Override
    public void getTeams(final boolean frist, int code, String bestir, String status) {
        // The counter moves before the request is sent, so the request carries the page being
        // asked for: a first call sends page 1 and the next non-first call sends page 2.
        if (frist){
            mPage = 1;
        }else {
            mPage++;
        }
        ReqTeamsEntity reqTeamsEntity = new ReqTeamsEntity(code, bestir, status, mPage);
        RequestHandler.myteams(reqTeamsEntity, new HttpTaskListener<RespTeamsEntity>(RespTeamsEntity.class) {
            @Override
            public void onResponse(RespTeamsEntity respOrderListEntity, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)){
                    // The body, its data wrapper and the list inside must all be non-null; any
                    // miss is handled like an error response.
                    if(null != respOrderListEntity
                            && respOrderListEntity.code == Constants.COMPLETE
                            && respOrderListEntity.data!=null
                            && respOrderListEntity.data.data!=null){
                        if (respOrderListEntity.data.data.size() > 0){
                            // hasMore is true while the page just loaded is below data.total; with
                            // a total of 3, page 2 reports true and page 3 reports false.
                            mTeamView.completeGetTeams(frist,mPage < respOrderListEntity.data.total ,respOrderListEntity);
                        }else {
                            // An empty page reports no items and no more pages, and the counter
                            // stays where it moved to.
                            mTeamView.completeGetTeams(frist,false,null);
                        }

                    }else {
                        // Undo the advance made at the start of the call so the next load-more
                        // asks for the same page again: if page 3 fails, mPage goes back to 2 and
                        // the retry sends 3.
                        mPage--;
                        mTeamView.completeGetTeams(frist,false,null);
                        // A missing list with code COMPLETE clears the view silently; only a
                        // non-COMPLETE code shows the server message.
                        if (respOrderListEntity != null && respOrderListEntity.code != Constants.COMPLETE){
                            mTeamView.showMessage(respOrderListEntity.msg);
                        }
                    }
                }else {
                    mPage--;
                    mTeamView.showMessage(respOrderListEntity.msg);
                }
            }
        },mTeamView);
    }

    @Override
    public void getTeamDetails(String month, String userId, final boolean frist) {
        if (frist){
            mDetailsPage = 1;
        }else {
            mDetailsPage++;
        }
        ReqTeamDetailsEntity detailsEntity = new ReqTeamDetailsEntity(userId, month, mDetailsPage);
        RequestHandler.salerTeam(detailsEntity, new HttpTaskListener<RespTeamDetailsEntity>(RespTeamDetailsEntity.class) {
            @Override
            public void onResponse(RespTeamDetailsEntity respTeamDetailsEntity, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)){
                    if(null != respTeamDetailsEntity
                            && respTeamDetailsEntity.code == Constants.COMPLETE
                            && respTeamDetailsEntity.data!=null
                            && respTeamDetailsEntity.data.data!=null){
                        // Unlike getTeams, a COMPLETE response with an empty list still goes to
                        // the view, with hasMore computed from data.total.
                        mTeamView.completeTeamDetails(frist,mDetailsPage < respTeamDetailsEntity.data.total, respTeamDetailsEntity.data);
                    }else {
                        mDetailsPage--;
                        mTeamView.completeTeamDetails(frist,false, null);
                        if (respTeamDetailsEntity != null){
                            mTeamView.showMessage(respTeamDetailsEntity.msg);
                        }
                    }
                }else {
                    // A failed call both rolls back the counter and tells the view the load ended
                    // with no data, so the view is updated even when the request itself failed.
                    mDetailsPage--;
                    mTeamView.completeTeamDetails(frist,false, null);
                    mTeamView.showMessage(respTeamDetailsEntity.msg);
                }
            }
        },mTeamView);
    }

    @Override
    public void getTeamDetailsUerInfo(String userId) {
        ReqTeamuserinfoEntity teamuserinfoEntity = new ReqTeamuserinfoEntity(userId);
        RequestHandler.teamuserinfo(teamuserinfoEntity, new HttpTaskListener<RespTeamUserInfoEntity>(RespTeamUserInfoEntity.class) {
            @Override
            public void onResponse(RespTeamUserInfoEntity respTeamUserInfoEntity, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)){
                    if(null != respTeamUserInfoEntity
                            && respTeamUserInfoEntity.code == Constants.COMPLETE){
                        mTeamView.completeTeamUser(respTeamUserInfoEntity.data);
                    }else if (respTeamUserInfoEntity != null) {
                        // A non-COMPLETE body shows its message; when the body is null, nothing
                        // reaches the view.
                        mTeamView.showMessage(respTeamUserInfoEntity.msg);
                    }
                }else {
                    mTeamView.showMessage(respTeamUserInfoEntity.msg);
                }
            }
        },mTeamView);
    }

    @Override
    public void recommendmonthlist(String useId) {
        ReqRecommendmonthlistEntity reqRecommendmonthlistEntity = new ReqRecommendmonthlistEntity(useId);
        RequestHandler.recommendmonthlist(reqRecommendmonthlistEntity, new HttpTaskListener<RespRecommendMonthiEntity>(RespRecommendMonthiEntity.class) {
            @Override
            public void onResponse(RespRecommendMonthiEntity respRecommendMonthiEntity, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)){
                    if(null != respRecommendMonthiEntity
                            && respRecommendMonthiEntity.code == Constants.COMPLETE){
                            // The month list is fetched in one piece, so it is always reported as
                            // a first load with no further pages.
                            mTeamView.completeTeamBillMonth(true,false,respRecommendMonthiEntity.data);
                    }else {
                        mTeamView.completeTeamBillMonth(true,false,null);
                        if (respRecommendMonthiEntity != null){
                            mTeamView.showMessage(respRecommendMonthiEntity.msg);
                        }
                    }
                }else {
                    // A failed call only shows a message and does not call completeTeamBillMonth,
                    // unlike a failed COMPLETE check above.
                    mTeamView.showMessage(respRecommendMonthiEntity.msg);
                }
            }
        },mTeamView);
    }


}
