/*
 * Drives the conference screen: it pages through the presentation list, starts or joins chat rooms
 * and fetches one presentation's details, then reports each result back to the view it was built
 * with. Every request goes through RequestHandler with a listener whose onResponse checks the
 * transport status first. It then compares the server code with Constants.COMPLETE before calling
 * a view completion method. The only state is the view and the current page number, which
 * loadPresentationLists moves forward and rolls back. The view is also passed as each request's
 * tag, and detach cancels by that same object.
 */
package com.pritefen.live.ui.conference;

import android.text.TextUtils;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomGoingDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomGoingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomStartupEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPresentationEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.live.protocol.entity.resp.RespPresentationEntity;

public class ConferncePresenter implements ConferenceContract.Presenter{

    private ConferenceContract.View mConferenceContractView;
    /**
     * Last page requested, 0 until the first load, so a first non-refresh call asks for page 1
     * just as a refresh does.
     */
    private int mPresentationIndexPage = 0;

    public ConferncePresenter(ConferenceContract.View conferenceContractView){
        this.mConferenceContractView = conferenceContractView;
        // Registers itself with the view at once, so the view holds its presenter as soon as
        // construction finishes.
        this.mConferenceContractView.setPresenter(this);
    }

    @Override
    public void loadPresentationLists(boolean refresh) {
        // A refresh restarts at page 1; otherwise the counter is advanced before the request, so
        // the request carries the next page.
        if(refresh){
            mPresentationIndexPage = 1;
        }else {
            mPresentationIndexPage ++;
        }

        RequestHandler.presentation(new ReqPresentationEntity(mPresentationIndexPage), new HttpTaskListener<RespPresentationEntity>(RespPresentationEntity.class) {
            @Override
            public void onResponse(RespPresentationEntity response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (response.code == Constants.COMPLETE) {
                        boolean hasMore = false;
                        if(null != response && null != response.data && null != response.data.presentation && response.data.presentation.size() > 0){
                            // More pages remain while the page just loaded is below total: page 2
                            // with total 3 gives true, and page 3 with total 3 gives false.
                            hasMore = mPresentationIndexPage < response.data.total;
                            mConferenceContractView.completePresentationLists(refresh,hasMore,response.data);
                        }else {
                            // An empty or absent list ends paging and hands the view no data.
                            mConferenceContractView.completePresentationLists(refresh,false,null);
                        }
                    } else {
                        // A failed load-more undoes the increment so the next attempt asks for the
                        // same page again; a refresh stays at page 1.
                        if(!refresh){
                            mPresentationIndexPage --;
                        }
                        mConferenceContractView.showErrorView();
                        mConferenceContractView.showMessage(response.msg);
                    }
                } else {
                    // Same rollback as for a bad server code, here for a failed transport status.
                    if(!refresh){
                        mPresentationIndexPage --;
                    }
                    mConferenceContractView.showErrorView();
                    mConferenceContractView.showMessage(response.msg);
                }
            }
        },mConferenceContractView);

    }

    @Override
    public void startup(String presentationId) {
        mConferenceContractView.showLoadingView();
        RequestHandler.chatroomStartup(new ReqChatroomStartupEntity(presentationId), new HttpTaskListener<RespChatroomEntity>(RespChatroomEntity.class) {
            @Override
            public void onResponse(RespChatroomEntity response, ResponseStatus status) {
                // The loading view is hidden first thing in the callback, so it closes on success
                // and on both failure paths.
                mConferenceContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (response.code == Constants.COMPLETE) {
                        mConferenceContractView.compelteStartup(response);
                    } else {
                        mConferenceContractView.showMessage(response.msg);
                    }
                } else {
                    mConferenceContractView.showMessage(response.msg);
                }
            }
        },mConferenceContractView);
    }

    @Override
    public void going(String chatroomid) {
        mConferenceContractView.showLoadingView();
        RequestHandler.chatroomGoing(new ReqChatroomGoingEntity(chatroomid), new HttpTaskListener<RespChatroomGoingEntity>(RespChatroomGoingEntity.class) {
            @Override
            public void onResponse(RespChatroomGoingEntity response, ResponseStatus status) {
                // As in startup, the loading view closes before the result is checked, whatever
                // the outcome.
                mConferenceContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (response.code == Constants.COMPLETE) {
                        mConferenceContractView.compelteGoing(response.data);
                    } else {
                        mConferenceContractView.showMessage(response.msg);
                    }
                } else {
                    mConferenceContractView.showMessage(response.msg);
                }
            }
        }, mConferenceContractView);
    }

    @Override
    public void presentationdetail(String presentationId) {
        // No loading view is shown for this request, unlike startup and going.
        RequestHandler.chatroomDetail(new ReqChatroomGoingDetailEntity(presentationId), new HttpTaskListener<RespChatroomDetailEntity>(RespChatroomDetailEntity.class) {
            @Override
            public void onResponse(RespChatroomDetailEntity response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    // Details count as found only when they carry a non-empty chatroomid;
                    // otherwise the view gets null plus the server message, so it must accept a
                    // null argument.
                    if (response.code == Constants.COMPLETE && null != response && null != response.data && !TextUtils.isEmpty(response.data.chatroomid)) {
                        mConferenceContractView.compeltePresentationdetail(response.data);
                    } else {
                        mConferenceContractView.compeltePresentationdetail(null);
                        mConferenceContractView.showMessage(response.msg);
                    }
                } else {
                    // On a failed transport status no completion callback is made; the view only
                    // gets the message and its error state.
                    mConferenceContractView.showMessage(response.msg);
                    mConferenceContractView.showErrorView();
                }
            }
        }, mConferenceContractView);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels requests tagged with the view, the same object passed as the last argument to
        // every RequestHandler call above.
        RequestHandler.cancalTag(mConferenceContractView);
    }
}
