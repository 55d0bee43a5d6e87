/*
 * Implements the binding presenter. Each action shows the view's loading state, builds a request
 * entity and sends it through RequestHandler with a listener whose onResponse hides loading and
 * reports completion to the view. The phone number is RSA-encrypted with RsaUtils before sending,
 * while the Wechat code and invitation go as given. The constructor registers this presenter with
 * the view, so the view holds it from construction on; detach and start do nothing.
 */
package com.pritefen.live.ui.binding;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqBindingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqBindingWechatEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRecommendEntity;
import com.pritefen.live.protocol.entity.resp.RespBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespBindingWechatEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendEntity;
import com.pritefen.live.utils.RsaUtils;

public class BindingPresenter implements BindingContract.Presenter {

    private BindingContract.View mVerficationView;


    public BindingPresenter(BindingContract.View verficationView) {
        this.mVerficationView = verficationView;
        mVerficationView.setPresenter(this);
    }

    @Override
    public void bindingMobile(String phone, String code) {
        mVerficationView.showLoadingView();
        // Only the phone is encrypted; the verification code is sent unchanged.
        ReqBindingEntity simpleReqEntity = new ReqBindingEntity(RsaUtils.getEncryptPhoneString(phone), code);
        RequestHandler.bindingMobile(simpleReqEntity, new HttpTaskListener<RespBindingEntity>(RespBindingEntity.class) {
            @Override
            public void onResponse(RespBindingEntity entity, ResponseStatus status) {
                mVerficationView.hideLoadingView();
                mVerficationView.completeBinding();
            }
        }, Logger.makeTag(mVerficationView.getClass()));
    }

    @Override
    public void bindingWechat(String wxCode) {
        mVerficationView.showLoadingView();
        ReqBindingWechatEntity reqBindingWechatEntity=new ReqBindingWechatEntity(wxCode,"");
        RequestHandler.bindingWechat(reqBindingWechatEntity, new HttpTaskListener<RespBindingWechatEntity>(RespBindingWechatEntity.class) {
            @Override
            public void onResponse(RespBindingWechatEntity entity, ResponseStatus status) {
                mVerficationView.hideLoadingView();
                mVerficationView.completeBinding();
            }
        }, Logger.makeTag(mVerficationView.getClass()));
    }

    @Override
    public void recommend(String invitation) {
        mVerficationView.showLoadingView();
        ReqRecommendEntity reqRecommendEntity=new ReqRecommendEntity(invitation);
        RequestHandler.recommend(reqRecommendEntity, new HttpTaskListener<RespRecommendEntity>(RespRecommendEntity.class) {
            @Override
            public void onResponse(RespRecommendEntity entity, ResponseStatus status) {
                mVerficationView.hideLoadingView();
                // Wechat and mobile binding both end in completeBinding, while a recommendation
                // ends in completeRecommend.
                mVerficationView.completeRecommend();
            }
        }, Logger.makeTag(mVerficationView.getClass()));
    }

    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }

}
