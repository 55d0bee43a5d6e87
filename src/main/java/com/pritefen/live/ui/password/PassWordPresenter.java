/*
 * Turns verify and set pay-password calls into RequestHandler requests tagged with the view. It
 * shows the loading view while a request runs and routes the parsed RespPassWordEntity back to the
 * view. A success status with code Constants.COMPLETE goes to the matching complete callback;
 * every other response goes to showMessage with bean.msg. detach cancels the requests still
 * running under that same tag.
 */
package com.pritefen.live.ui.password;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqPassWordEntity;
import com.pritefen.live.protocol.entity.resp.RespPassWordEntity;

public class PassWordPresenter implements PassWordContract.Presenter {


    private PassWordContract.View mView;

    public PassWordPresenter(PassWordContract.View view) {
        this.mView = view;
        // The presenter registers itself, so a view built with new PassWordPresenter(this) gets
        // its presenter field set.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // mView is the tag passed as the last argument of each request, so this cancels only this
        // view's requests.
        RequestHandler.cancalTag(mView);
    }


    @Override
    public void verifyPassWord(String old_password) {
        mView.showLoadingView();
        RequestHandler.verifyPassWord(new ReqPassWordEntity(old_password), new HttpTaskListener<RespPassWordEntity>(RespPassWordEntity.class) {
            @Override
            public void onResponse(RespPassWordEntity bean, ResponseStatus status) {
                // The loading view is hidden before branching, so it closes on success, error code
                // and failed status alike.
                mView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (bean.code == Constants.COMPLETE) {
                        mView.completeVerifyPassWord(bean);
                    } else {
                        mView.showMessage(bean.msg);
                    }
                } else {
                    // This branch also reads bean.msg when the request status failed.
                    mView.showMessage(bean.msg);
                }
            }
        }, mView);
    }

    @Override
    public void setPassWord(String old_password, String new_password) {
        mView.showLoadingView();
        // Same flow as verifyPassWord: on success the response reaches completeSetPassWord instead
        // of completeVerifyPassWord.
        RequestHandler.setPassWord(new ReqPassWordEntity(old_password, new_password), new HttpTaskListener<RespPassWordEntity>(RespPassWordEntity.class) {
            @Override
            public void onResponse(RespPassWordEntity bean, ResponseStatus status) {
                mView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (bean.code == Constants.COMPLETE) {
                        mView.completeSetPassWord(bean);
                    } else {
                        mView.showMessage(bean.msg);
                    }
                } else {
                    mView.showMessage(bean.msg);
                }
            }
        }, mView);
    }
}
