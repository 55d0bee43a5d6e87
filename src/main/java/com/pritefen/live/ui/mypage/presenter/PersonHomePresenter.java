/*
 * Requests the header data for a user's home page and passes the outcome to a
 * PersonHomeContract.View. The constructor hands itself to the view through setPresenter.
 * getPersonHomeTopHeader sends the request with the view as its tag and routes the reply: success
 * with code COMPLETE goes to completePersonHomeTopHeader, and any other outcome shows the reply's
 * message and the error view. detach cancels requests by that same view tag.
 */
package com.pritefen.live.ui.mypage.presenter;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqPersonHomeTopHeaderEntity;
import com.pritefen.live.protocol.entity.resp.RespPersonHomeTopEntity;
import com.pritefen.live.ui.mypage.contract.PersonHomeContract;

/**
 * 修改主页 presenter
 */
public class PersonHomePresenter implements PersonHomeContract.Presenter {

    private final String TAG = PersonHomeContract.class.getSimpleName();

    private PersonHomeContract.View view;

    public PersonHomePresenter(PersonHomeContract.View view){
        this.view = view;
        // The presenter registers itself while still being constructed; this is possible because
        // view is already assigned on the line above.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getPersonHomeTopHeader(String user_id) {
        ReqPersonHomeTopHeaderEntity reqEntity = new ReqPersonHomeTopHeaderEntity(user_id);
        RequestHandler.getPersonHomeTopHeader(reqEntity, new HttpTaskListener<RespPersonHomeTopEntity>(RespPersonHomeTopEntity.class) {
            @Override
            public void onResponse(RespPersonHomeTopEntity respEntity, ResponseStatus status) {
                // Both a transport failure and a successful reply with a code other than COMPLETE
                // lead to the same message-plus-error-view handling.
                if (ResponseStatus.isSucceed(status)) {
                    if (respEntity.code == Constants.COMPLETE) {
                        view.completePersonHomeTopHeader(respEntity, status);
                    } else {
                        view.showMessage(respEntity.msg);
                        view.showErrorView();
                    }
                } else {
                    view.showMessage(respEntity.msg);
                    view.showErrorView();
                }
            }
        }, view);
    }

    @Override
    public void detach() {
        // The tag is the view object, the same one passed as the last argument of the header
        // request.
        RequestHandler.cancalTag(view);
    }
}
