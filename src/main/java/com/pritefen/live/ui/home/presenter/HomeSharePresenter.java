/*
 * Fetches share content for home pages and subjects and hands it to a HomeShareContract view. Both
 * requests are tagged with the view so detach can cancel them. Both replies follow one rule: the
 * view gets the entity only when the transport succeeded and response.code equals
 * Constants.COMPLETE, and otherwise it gets the server's msg. The TYPE_ constants are the values
 * callers pass in.
 */
package com.pritefen.live.ui.home.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqHomeShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShareSubjectEntity;
import com.pritefen.live.protocol.entity.resp.RespHomeShareEntity;
import com.pritefen.live.protocol.entity.resp.RespShareSubjectEntity;
import com.pritefen.live.ui.home.contract.HomeShareContract;

public class HomeSharePresenter implements HomeShareContract.Presenter {

    private String TAG = HomeSharePresenter.class.getSimpleName();

    private HomeShareContract.View view;

    /**
     * Values for getShareInfo's type argument.
     */
    public static final int TYPE_MERCHANDISE = 1;//商品
    public static final int TYPE_PROMOTION = 2;//促销
    public static final int TYPE_HOME = 3;//首页
    public static final int TYPE_TIMELIMIT = 4;//限时抢购

    /**
     * Subject share kinds; they reuse values 1 and 2 from the group above, so the two groups are
     * told apart only by where they are used.
     */
    public static final int TYPE_SUBJECT = 1;//主题
    public static final int TYPE_SUBJECT_NEW = 2;//发现

    public HomeSharePresenter(HomeShareContract.View view){
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(view);
    }

    @Override
    public void getShareInfo(int type, String productId) {

        // A null or empty productId picks the one-argument request, so no product id is sent;
        // getShareInfo(TYPE_HOME, "") shares the home page by type alone.
        ReqHomeShareEntity reqHomeShareEntity = TextUtils.isEmpty(productId)?
                new ReqHomeShareEntity(type): new ReqHomeShareEntity(type, productId);

        RequestHandler.homeShareInfo(reqHomeShareEntity, new HttpTaskListener<RespHomeShareEntity>(RespHomeShareEntity.class) {
            @Override
            public void onResponse(RespHomeShareEntity response, ResponseStatus status) {

                try {
                    if (ResponseStatus.isSucceed(status)){
                        if (response.code == Constants.COMPLETE){
                            view.completeShareInfo(response);
                        }else{
                            view.showMessage(response.msg);
                        }
                    }else{
                        // A failed request also shows response.msg; any exception raised here,
                        // such as one from a missing response, is caught and logged.
                        view.showMessage(response.msg);
                    }
                }catch (Exception e){
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, view);

    }

    @Override
    public void getShareSubjectUrl(int subjectId, String userPublicId) {

        // The subject share link request carries the subject id and the user's public id.
        ReqShareSubjectEntity reqShareSubjectEntity = new ReqShareSubjectEntity(subjectId, userPublicId);

        RequestHandler.getSubjectShareInfo(reqShareSubjectEntity, new HttpTaskListener<RespShareSubjectEntity>(RespShareSubjectEntity.class) {
            @Override
            public void onResponse(RespShareSubjectEntity response, ResponseStatus status) {

                // The success rule matches getShareInfo, but there is no try block, so an
                // exception thrown here leaves onResponse.
                if (ResponseStatus.isSucceed(status)){
                    if (response.code == Constants.COMPLETE){
                        view.completeShareSubjectUrl(response);
                    }else{
                        view.showMessage(response.msg);
                    }
                }else{
                    view.showMessage(response.msg);
                }
            }
        }, view);
    }
}
