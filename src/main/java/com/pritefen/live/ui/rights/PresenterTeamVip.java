/*
 * Serves both the team and VIP screens. Each load method builds a request entity and hands it to
 * RequestHandler with a typed HttpTaskListener and the view as the last argument, then routes the
 * parsed reply back to the view. Three of the four load methods share one pattern. On transport
 * success with code COMPLETE, the matching complete callback runs with empty set when data is
 * null; otherwise showErrorView runs, then showMessage with the server message. The only state
 * kept between calls is the invite-record page number.
 */
package com.pritefen.live.ui.rights;

import android.util.Log;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqInvitedSuperVipEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTeamVipEntity;
import com.pritefen.live.protocol.entity.resp.RespInvitedMemberInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespInvitedRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespMyTeamInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespMyVipEntity;

public class PresenterTeamVip implements MyTeamContract.Presenter {
    /**
     * Held for the presenter's lifetime; it receives all of this class's callbacks.
     */
    private MyTeamContract.View mView;
    private final String TAG = PresenterTeamVip.class.getSimpleName();

    public PresenterTeamVip(MyTeamContract.View mView) {
        this.mView = mView;
        // Registers itself with the view during construction, so the view can store the presenter
        // before the constructor returns.
        this.mView.setPresenter(this);
    }

    /**
     * Page counter for loadInvitedRecord. It starts at 0 and is advanced or reset before each
     * request.
     */
    private int inviteRecordPage = 0;
    @Override
    public void detach() {
        // Cancels pending requests tagged with the view, which is the object passed as the final
        // argument of each request made here.
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadMyTeamInfo(boolean loadMore) {
        ReqTeamVipEntity entity = new ReqTeamVipEntity();
        RequestHandler.getMyTeamInfo(entity, new HttpTaskListener<RespMyTeamInfoEntity>(RespMyTeamInfoEntity.class) {
            @Override
            public void onResponse(RespMyTeamInfoEntity entity, ResponseStatus responseStatus) {
                // A transport failure and a non-COMPLETE code are handled the same way: the error
                // view first, then the reply's msg via showMessage.
                if(ResponseStatus.isSucceed(responseStatus)){
                    // A COMPLETE reply with null data is reported as empty rather than as an
                    // error.
                    if(entity.code == Constants.COMPLETE) {
                        if (entity.data != null) {
                            mView.completeMyTeamInfo(false, entity);
                        } else {
                            mView.completeMyTeamInfo(true, entity);
                        }
                    }else{
                        mView.showErrorView();
                        mView.showMessage(entity.msg);
                    }
                }else{
                    mView.showErrorView();
                    mView.showMessage(entity.msg);

                }
            }
        },mView);

    }

    @Override
    public void loadMyVipInfo(boolean loadMore) {
        ReqTeamVipEntity entity = new ReqTeamVipEntity();
        RequestHandler.getMyVipInfo(entity, new HttpTaskListener<RespMyVipEntity>(RespMyVipEntity.class) {
            @Override
            public void onResponse(RespMyVipEntity entity, ResponseStatus responseStatus) {
                if(ResponseStatus.isSucceed(responseStatus)){
                    if(entity.code == Constants.COMPLETE) {
                        if (entity.data != null) {
                            mView.completeMyVipInfo(false, entity);
                        } else {
                            mView.completeMyVipInfo(true, entity);
                        }
                    }else{
                        mView.showErrorView();
                        mView.showMessage(entity.msg);
                    }
                }else{
                    mView.showErrorView();
                    mView.showMessage(entity.msg);

                }
            }
        },mView);
    }

    @Override
    public void loadInvitedRecord(boolean loadMore) {
        // loadMore true restarts at page 1, while false moves to the next page. Example: starting
        // from 0, the calls false, false, true send pages 1, 2, 1.
        if(loadMore){
            inviteRecordPage = 1;
        }else{
            inviteRecordPage=inviteRecordPage+1;
        }
        ReqInvitedSuperVipEntity entity = new ReqInvitedSuperVipEntity(inviteRecordPage);
        RequestHandler.getInvitedRecord(entity, new HttpTaskListener<RespInvitedRecordEntity>(RespInvitedRecordEntity.class) {
            @Override
            public void onResponse(RespInvitedRecordEntity entity, ResponseStatus responseStatus) {
                if(ResponseStatus.isSucceed(responseStatus)){
                    if(entity.code == Constants.COMPLETE) {
                        if (entity.data != null) {
                            mView.completeInvitedRecord(false, entity);
                        } else {
                            mView.completeInvitedRecord(true, entity);
                        }
                    }else{
                        mView.showErrorView();
                        mView.showMessage(entity.msg);
                    }
                }else{
                    mView.showErrorView();
                    mView.showMessage(entity.msg);

                }
            }
        },mView);
    }

    @Override
    public void loadInvitedListInfo() {
        ReqTeamVipEntity entity = new ReqTeamVipEntity();
        RequestHandler.getInvitedRule(entity, new HttpTaskListener<RespInvitedMemberInfoEntity>(RespInvitedMemberInfoEntity.class) {
            @Override
            public void onResponse(RespInvitedMemberInfoEntity entity, ResponseStatus responseStatus) {
                // The handling runs inside try, so an exception thrown from a view callback is
                // logged with its stack trace instead of leaving onResponse.
                try {
                    // The loading dialog is hidden before the outcome is inspected, so it closes
                    // on success and failure alike.
                    mView.hideLoadingView();
                    if (ResponseStatus.isSucceed(responseStatus)) {
                        if(entity.code == Constants.COMPLETE){
                            // There is no empty check here: a COMPLETE reply is passed on with
                            // empty false whether or not it has data.
                            mView.completeInvitedListInfo(false,entity);
                        }else{
                            mView.showErrorView();
                            mView.showMessage(entity.msg);
                        }
                    } else {
                        mView.showErrorView();
                        mView.showMessage(entity.msg);
                    }
                }catch (Exception e){
                    Logger.e(PresenterTeamVip.this.TAG, Log.getStackTraceString(e));
                }
            }
        },mView);
    }
}
