/*
 * Sends the rights screen's network requests and passes each result to the View. Each request
 * method calls RequestHandler with an anonymous HttpTaskListener. A payload reaches the view only
 * when the status succeeds and the entity code equals Constants.COMPLETE; otherwise the server
 * message is shown. The first three requests pass mView as their final argument, and onDestroy
 * cancels by that same object through cancalTag. updSalerActive is called without it, so its
 * callback checks mDestroyed instead.
 */
package com.pritefen.live.ui.rightsandinterests;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteSelectionOrMemberEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.resp.BaseResp;
import com.pritefen.live.protocol.entity.resp.RespInviteSelectionOrMemberEntity;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;
import com.pritefen.live.protocol.entity.resp.RespRightsEntity;

public class RightsPresenter implements RightsContract.RightsPresenter {
    private RightsContract.View mView;
    /**
     * Set only by onDestroy and never reset; read only in the updSalerActive callback, so that
     * late responses are dropped.
     */
    private boolean mDestroyed;

    public RightsPresenter(RightsContract.View view) {
        mView = view;
    }

    /**
     * 获取优团特权信息
     */
    @Override
    public void getRightsData() {
        RequestHandler.getRightsData(new ReqNullEntity(), new HttpTaskListener<RespRightsEntity>(RespRightsEntity.class) {
            @Override
            public void onResponse(RespRightsEntity entity, ResponseStatus status) {
                // Both failure paths behave the same: a failed status and a non-COMPLETE code each
                // show entity.msg and then switch to the error view, so the screen never stays
                // blank.
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mView.completeRightsData(entity);
                    } else {
                        mView.showMessage(entity.msg);
                        mView.showErrorView();
                    }
                } else {
                    mView.showMessage(entity.msg);
                    mView.showErrorView();
                }
            }
        }, mView);
    }

    /**
     * 获取分享练习、优选成长讲堂等列表信息
     *
     * @param contentType:内容类型，与id拼接为 type_id 格式
     * @param sign:返回范围标记
     */
    @Override
    public void getInviteSelectionOrMemberData(String id, String contentType, String sign) {
        // The request key joins contentType and id with an underscore; for example, contentType
        // "a" with id "7" sends "a_7" together with sign.
        RequestHandler.getInviteSelectionOrMemberData(new ReqInviteSelectionOrMemberEntity(contentType + "_" + id, sign), new HttpTaskListener<RespInviteSelectionOrMemberEntity>(RespInviteSelectionOrMemberEntity.class) {
            @Override
            public void onResponse(RespInviteSelectionOrMemberEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mView.completeSelectionOrMemberData(entity);
                    } else {
                        mView.showMessage(entity.msg);
                    }
                } else {
                    mView.showMessage(entity.msg);
                }
            }
        }, mView);
    }

    /**
     * 移除优选升级弹窗
     */
    @Override
    public void removeSelectionUpgradeUpPop() {
        RequestHandler.removeSelectionUpgradeUpPop(new ReqNullEntity(), new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
            @Override
            public void onResponse(RespNullEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mView.completeRemoveSelectionUpgradeUpPop(entity);
                    } else {
                        mView.showMessage(entity.msg);
                    }
                } else {
                    mView.showMessage(entity.msg);
                }
            }
        }, mView);
    }

    public void updSalerActive() {
        // Unlike the other requests, this one passes no view argument to RequestHandler, and its
        // callback never checks the ResponseStatus: only baseResp.code picks between the success
        // and failure view calls.
        RequestHandler.updSalerActive(new HttpTaskListener<BaseResp>(BaseResp.class) {
            @Override
            public void onResponse(BaseResp baseResp, ResponseStatus status) {
                // Returns before touching mView once onDestroy has run.
                if (mDestroyed) {
                    return;
                }
                if (baseResp.code == Constants.COMPLETE) {
                    mView.getPraizeSuccess();
                } else {
                    mView.showMessage(baseResp.msg);
                    mView.getPraizeFailure();
                }
            }
        });
    }

    public void onDestroy() {
        mDestroyed = true;
        // Cancels by mView, which is the object the three view-tagged requests were registered
        // with.
        RequestHandler.cancalTag(mView);
    }
}
