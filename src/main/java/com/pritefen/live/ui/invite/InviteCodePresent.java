/*
 * Presenter for invite-code screens: it sends check, bind and share requests through
 * RequestHandler and routes each reply to the view. Each request passes the view as its last
 * argument, and detach hands that same view to cancalTag. A reply reaches a completion callback
 * only when the transport status succeeds and the body's code equals Constants.COMPLETE; every
 * other outcome shows entity.msg through showMessage. The constructor registers itself with the
 * view, so the view's presenter is set as soon as this object exists.
 */
package com.pritefen.live.ui.invite;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteCodeBindEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteCodeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteShareEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteCodeBindEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteCodeEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteShareEntity;

public class InviteCodePresent implements InviteCodeContract.Presenter {

    /**
     * View that receives all results; it is also the object passed with each request and to
     * cancalTag.
     */
    public InviteCodeContract.View mInviteCodeView;

    public InviteCodePresent(InviteCodeContract.View mInviteCodeView) {
        this.mInviteCodeView = mInviteCodeView;
        // Because setPresenter is called here, a view that creates this presenter already holds it
        // when the constructor returns.
        this.mInviteCodeView.setPresenter(this);
    }
    @Override
    public void detach() {
        // Passes the same view object that each request below received as its last argument.
        RequestHandler.cancalTag(mInviteCodeView);
    }

    @Override
    public void checkInviteCode(String code) {
        // The request entity wraps the code exactly as given; no check on it happens here, so an
        // empty code is still sent.
        RequestHandler.inviteCodeCheck(new ReqInviteCodeEntity(code), new HttpTaskListener<RespInviteCodeEntity>(RespInviteCodeEntity.class) {
            @Override
            public void onResponse(RespInviteCodeEntity entity, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    // The check reply needs a third condition the other two methods lack:
                    // entity.data must be non-null, otherwise the server message is shown instead
                    // of the completion callback.
                    if (entity.code == Constants.COMPLETE) {
                        if (entity.data != null ) {
                            mInviteCodeView.completeCheckInviteCode(entity);
                        } else {
                            mInviteCodeView.showMessage(entity.msg);
                        }
                    } else {
                        mInviteCodeView.showMessage(entity.msg);
                    }
                } else {
                    mInviteCodeView.showMessage(entity.msg);
                }
            }
        }, mInviteCodeView);

    }

    @Override
    public void InvideCodeBind(String code) {
        RequestHandler.inviteCodeBinder(new ReqInviteCodeBindEntity(code), new HttpTaskListener<RespInviteCodeBindEntity>(RespInviteCodeBindEntity.class) {
            @Override
            public void onResponse(RespInviteCodeBindEntity entity, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (entity.code == Constants.COMPLETE) {
                        // Unlike checkInviteCode, success here does not depend on entity.data.
                        mInviteCodeView.completeBindInviteCode(entity);
                    } else {
                        mInviteCodeView.showMessage(entity.msg);
                    }
                } else {
                    mInviteCodeView.showMessage(entity.msg);
                }
            }
        }, mInviteCodeView);
    }

    @Override
    public void InviteCodeShare() {
        // The share request carries no parameters; its entity is built with the no-argument
        // constructor.
        RequestHandler.InviteCodeShare(new ReqInviteShareEntity(), new HttpTaskListener<RespInviteShareEntity>(RespInviteShareEntity.class) {
            @Override
            public void onResponse(RespInviteShareEntity entity, ResponseStatus responseStatus) {

                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (entity.code == Constants.COMPLETE) {
                        mInviteCodeView.completeInviteCodeShare(entity);
                    } else {
                        mInviteCodeView.showMessage(entity.msg);
                    }
                } else {
                    mInviteCodeView.showMessage(entity.msg);
                }
            }
        }, mInviteCodeView);
    }

    /**
     * Nothing happens on start; all work begins from the three request methods.
     */
    @Override
    public void start() {

    }
}
