/*
 * Declares the contract between the verification screen and its presenter. The presenter takes
 * user actions such as requesting or checking a code, WeChat login and binding, registration,
 * changing a mobile number and shop lookup. The view gets a callback as each step completes.
 * VerficationActivity builds a VerficationPresenter around its VerficationFragment.
 */
package com.pritefen.live.ui.verification;

import com.pritefen.live.protocol.entity.RecommendInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespFindShopEntity;
import com.pritefen.live.protocol.entity.resp.RespUserEntity;
import com.pritefen.live.protocol.entity.resp.RespUserInfoWechatEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public interface VerficationContract {
    /**
     * Callbacks for finished steps; gotoBinding carries whether the flow began with a WeChat
     * click, together with the WeChat name.
     */
    interface View extends BaseView<Presenter>{

        //完善信息
        void completeRegister(RespUserEntity entity);

        //验证码验证成功
        void completeVerfication();

        //跳转完善信息
        void gotoRecommend();

        //跳转绑定手机号
        void gotoBinding(boolean isWechatClick,String wechatName);

        //获取验证吗
        void completeVerficationCode();

        //完善信息
        void completeRecommend();

        //导购认证
        void completeFindshop(RespFindShopEntity entity);
    }

    /**
     * Actions the view calls; several take the mobile number and the SMS code as separate strings,
     * and editmobile also takes an int opt.
     */
    interface Presenter extends BasePresenter{
        //验证
        void verfication(String mobile, String code);

        //获取验证吗
        void getVerficationCode(String mobile);

        //获取微信信息
        void getWechatUserInfo(String access_token,String openId);

        //微信登录
        void wechatLogin(RespUserInfoWechatEntity wechatEntity);

        //注册
        void register(String code, String mobile, String leaderId);

        //完善信息
        void recommend(String recommendCode);

        //推荐申请
        void apply(RecommendInfoEntity entity);

        //修改手机号
        void editmobile(int opt ,String mobile,String verificationCode);

        //绑定手机号
        void bindingMobile(String mobile,String code);

        //微信绑定
        void bindingWechat(boolean isClick);

        //完成绑定
        void completeBinding(String phone ,String code,String avatar,String nickname,String openId);

        //获取绑定吗
        void getBindOrUpdatePhoneNumberVerificationCode(String mobile);

        //导购认证
        void findShopInfo(String shopCode);
    }
}
