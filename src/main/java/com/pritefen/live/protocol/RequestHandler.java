package com.pritefen.live.protocol;

import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAppdetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqBindingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqBindingWechatEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCarouselEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqClosegrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCouponcodeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCouponcodedetailntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCreatestoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEditInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEditdescriptionEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEditgrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEditmobileEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqFindShopInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGetVerificationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLeaderListSalesEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchandiseCategoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchandiseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchdetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchlistEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchtagsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMySelectLeadercategorylistEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMySelectRecommendEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMySelectUserInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMyteamamountEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNavigationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqProductShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRecommendEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRecommendPostEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRecommendmonthlistEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRegisterEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSearchProductEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerListsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerStoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStorydetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTeamDetailsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTeamsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTeamuserinfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUpgradeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUserInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVerificationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWechatAuthEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWechatUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespActivesalerEntity;
import com.pritefen.live.protocol.entity.resp.RespAppdetailEntity;
import com.pritefen.live.protocol.entity.resp.RespBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespBindingWechatEntity;
import com.pritefen.live.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.live.protocol.entity.resp.RespClosegrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCommonVerificationEntity;
import com.pritefen.live.protocol.entity.resp.RespCouponcodeEntity;
import com.pritefen.live.protocol.entity.resp.RespCouponcodedetailEntity;
import com.pritefen.live.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.live.protocol.entity.resp.RespEditdescriptionEntity;
import com.pritefen.live.protocol.entity.resp.RespEditgrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespEditinfoEntity;
import com.pritefen.live.protocol.entity.resp.RespFindShopEntity;
import com.pritefen.live.protocol.entity.resp.RespLeaderSalesEntity;
import com.pritefen.live.protocol.entity.resp.RespLeadercategorylistEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchandiseCategoryEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchdetailEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchtagsEntity;
import com.pritefen.live.protocol.entity.resp.RespMySelectRecommentdEntity;
import com.pritefen.live.protocol.entity.resp.RespMySelectUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespMyTemamountEntity;
import com.pritefen.live.protocol.entity.resp.RespNavigationEntity;
import com.pritefen.live.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMonthiEntity;
import com.pritefen.live.protocol.entity.resp.RespSearchProductEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamsEntity;
import com.pritefen.live.protocol.entity.resp.RespUpgradeEntity;
import com.pritefen.live.protocol.entity.resp.RespUploadingEntity;
import com.pritefen.live.protocol.entity.resp.RespUserEntity;
import com.pritefen.live.protocol.entity.resp.RespUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespUserInfoWechatEntity;
import com.pritefen.live.protocol.entity.resp.RespVerficationEntity;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

/**
 * Static entry points for the app's server calls. Each method pairs one request entity type with
 * one ConstantsURL endpoint and one RequestInsert method, and wraps the listener in a callback.
 * Nothing here ties a listener's response type to its endpoint, so keep the type argument matched
 * to what that endpoint returns. The tag is passed through unchanged so a screen can later cancel
 * what it started.
 */
public class RequestHandler {

    /**
     * 取消请求
     *
     * @param tag
     */
    public static void cancalTag(Object tag) {
        // Cancellation matches on the tag object given when the request was inserted, so pass the
        // same object the request method received. donwloadFile and donwloadImage do not insert
        // under a caller's tag, so a caller's tag does not reach them.
        RequestInsert.cancel(tag);
    }

    /**
     * 获取验证码
     *
     * @param reqEntity
     */
    public static void getVerification(ReqGetVerificationEntity reqEntity, final HttpTaskListener<RespVerficationEntity> taskListener, Object tag) {
        // Uses the same request entity as the login, bind-phone and withdraw variants below; only
        // the endpoint and response type differ. Picking the wrong method sends the code request
        // to another endpoint with no compile error.
        RequestInsert.insertTask(ConstantsURL.GETVERIFICATIONCODE,
                reqEntity, new ResponseCallback(taskListener), false, tag);
    }
    /**
     * 获取登录验证码
     *
     * @param reqEntity
     * @param taskListener
     * @param tag
     */
    public static void getLoginVerification(ReqGetVerificationEntity reqEntity, final HttpTaskListener<RespCommonVerificationEntity> taskListener, Object tag) {
        // Unlike the other code requests, this one goes through insertPostBodyJSON with true
        // instead of insertTask with false.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_LOGIN_VERIFICATION_CODE,
                reqEntity, new ResponseCallback(taskListener), true, tag);
    }
    /**
     * 绑定或更换手机号码时的获取验证码
     *
     * @param reqEntity
     * @param taskListener
     * @param tag
     */
    public static void getBindOrUpdatePhoneNumberVerification(ReqGetVerificationEntity reqEntity, final HttpTaskListener<RespCommonVerificationEntity> taskListener, Object tag) {
        // Shares RespCommonVerificationEntity with the login and withdraw requests.
        // getVerification instead expects RespVerficationEntity.
        RequestInsert.insertTask(ConstantsURL.BIND_UPDATE_PHONE_NUM_VERIFICATION_CODE,
                reqEntity, new ResponseCallback(taskListener), false, tag);
    }

    /**
     * 提现时的获取验证码
     *
     * @param reqEntity
     * @param taskListener
     * @param tag
     */
    public static void getWithdrawVerification(ReqGetVerificationEntity reqEntity, final HttpTaskListener<RespCommonVerificationEntity> taskListener, Object tag) {
        RequestInsert.insertTask(ConstantsURL.WITHDRAW_VERIFICATION_CODE,
                reqEntity, new ResponseCallback(taskListener), false, tag);
    }


    /**
     * 验证
     *
     * @param verificationEntity
     */
    public static void verification(ReqVerificationEntity verificationEntity, final HttpTaskListener<RespUserEntity> taskListener, Object tag) {
        // verification, register, findShopInfo, bindingWechat and getLoginVerification all go
        // through insertPostBodyJSON with true. Moving one of them to insertTask changes which
        // RequestInsert method builds the request.
        RequestInsert.insertPostBodyJSON(ConstantsURL.VERIFICATION, verificationEntity, new ResponseCallback(taskListener), true, tag);
    }


    /**
     * 注册
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void register(ReqRegisterEntity reqEntity, final HttpTaskListener<RespUserEntity> taskListener, Object entityTag) {
        // Returns RespUserEntity like verification, authWechat and editmobile, so one listener
        // type can serve all four.
        RequestInsert.insertPostBodyJSON(ConstantsURL.BINGD_REGISTER, reqEntity, new ResponseCallback(taskListener), true, entityTag);
    }

    public static void findShopInfo(ReqFindShopInfoEntity reqEntity, final HttpTaskListener<RespFindShopEntity> taskListener, Object entityTag) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_SHOP_INFO, reqEntity, new ResponseCallback(taskListener), true, entityTag);
    }

    /**
     * 首页
     *
     * @param taskListener
     * @param entityTag
     */
    public static void recommend(ReqRecommendEntity reqRecommendEntity, final HttpTaskListener<RespRecommendEntity> taskListener, Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.RECOMMEND, reqRecommendEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 绑定手机号码
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void bindingMobile(final ReqBindingEntity reqEntity, final HttpTaskListener<RespBindingEntity> taskListener
            , Object entityTag) {
        // Uses the four-argument insertTask with no boolean. editinfo, editdescription,
        // editmobile, userCarousel, userSellerStory, storydetail, merchlist, createstory and the
        // ACTIVESALER overload do the same. The other insertTask calls pass false explicitly. The
        // value the shorter overload uses is set in RequestInsert, so switching a call between the
        // two forms can change how it is sent.
        RequestInsert.insertTask(ConstantsURL.BINDING_MOBILE,
                reqEntity, new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 绑定微信
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void bindingWechat(final ReqBindingWechatEntity reqEntity,
                                     final HttpTaskListener<RespBindingWechatEntity> taskListener, Object entityTag) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.BINGD_WECHAT,
                reqEntity, new ResponseCallback(taskListener), true, entityTag);
    }

    /**
     * 微信认证接口
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void authWechat(final ReqWechatAuthEntity reqEntity, final HttpTaskListener<RespUserEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.WECHAT_AUTH,
                reqEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 微信用户接口
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void loadWechatUserInfo(final ReqWechatUserInfoEntity reqEntity, final HttpTaskListener<RespUserInfoWechatEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.WECHAT_USERINFO,
                reqEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 导购信息
     *
     * @param taskListener
     * @param entityTag
     */
    public static void activesaler(ReqRecommendPostEntity reqRecommendPostEntity, final HttpTaskListener<RespActivesalerEntity> taskListener,
                                   Object entityTag) {
        // Two overloads are named activesaler and are chosen only by the request entity type. This
        // one goes to ACTIVESALER, and the ReqMerchandiseEntity one goes to MERCHANDISE. Passing
        // the other entity type reaches the other endpoint.
        RequestInsert.insertTask(ConstantsURL.ACTIVESALER, reqRecommendPostEntity, new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 商品列表
     *
     * @param taskListener
     * @param entityTag
     */
    public static void activesaler(ReqMerchandiseEntity reqRecommendEntity, final HttpTaskListener<RespMerchandiseEntity> taskListener,
                                   Object entityTag) {
        // Despite the shared name, this overload fetches the product list from MERCHANDISE. Unlike
        // the ACTIVESALER overload, it passes false explicitly.
        RequestInsert.insertTask(ConstantsURL.MERCHANDISE, reqRecommendEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 商品列表分类
     *
     * @param taskListener
     * @param entityTag
     */
    public static void activesalerCategory(ReqMerchandiseCategoryEntity reqMerchandiseCategoryEntity, final HttpTaskListener<RespMerchandiseCategoryEntity> taskListener,
                                           Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.MERCHANDISE_CATEGORY, reqMerchandiseCategoryEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 商品导航分类
     *
     * @param reqNavigationEntity
     * @param taskListener
     * @param entityTag
     */
    public static void navigationProduct(ReqNavigationEntity reqNavigationEntity, final HttpTaskListener<RespNavigationEntity> taskListener,
                                         Object entityTag) {

        RequestInsert.insertTask(ConstantsURL.MERCHANDISE_CLASSLISTS, reqNavigationEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 商品搜索
     *
     * @param reqSearchProductEntity
     * @param taskListener
     * @param entityTag
     */
    public static void searchProduct(ReqSearchProductEntity reqSearchProductEntity, final HttpTaskListener<RespSearchProductEntity> taskListener,
                                     Object entityTag) {

        RequestInsert.insertTask(ConstantsURL.SEARCH_PRODUCT, reqSearchProductEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 商品详情
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void merchdetail(ReqMerchdetailEntity reqEntity, final HttpTaskListener<RespMerchdetailEntity> taskListener,
                                   Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.MERCHANDISE_MERCHDETAIL, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 商品概要Tag标签
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void merchtags(ReqMerchtagsEntity reqEntity, final HttpTaskListener<RespMerchtagsEntity> taskListener,
                                 Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.MERCHANDISE_MERCHTAGS, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 发起拼团
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void creategroupon(ReqCreategrouponEntity reqEntity, final HttpTaskListener<RespCreategrouponEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.CREATEGROUPON, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }


    /**
     * 取消拼团
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void closegroupon(ReqClosegrouponEntity reqEntity, final HttpTaskListener<RespClosegrouponEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.CLOSEGROUPON, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 按月分享
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void shareorders(ReqProductShareEntity reqEntity, final HttpTaskListener<RespProductShareEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.SHAREORDERS, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    public static void appdetail(ReqAppdetailEntity reqEntity, final HttpTaskListener<RespAppdetailEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.APPDETAIL, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }


    /**
     * Only the file URL and a FileCallBack are passed. With no request entity and no tag,
     * cancalTag has nothing from a caller to match this download by.
     */
    public static void donwloadFile(String file, final FileCallBack taskListener) {
        RequestInsert.donwloadFile(file, taskListener);
    }

    /**
     * The caller's string is used directly as the endpoint, with a new BaseRequestEntity as
     * parameters and a BitmapCallback in place of ResponseCallback, so no HttpTaskListener is
     * involved. The tag is a fixed value rather than the caller's, so every image request shares
     * it.
     */
    public static void donwloadImage(String file, final BitmapCallback taskListener) {
        RequestInsert.insertTask(file, new BaseRequestEntity(), taskListener, false, "");
    }

    public static void editgroupon(ReqEditgrouponEntity reqEntity, final HttpTaskListener<RespEditgrouponEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.MERCHANDISE_EDITGROUPON, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 检测更新
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void checkUpgrade(ReqUpgradeEntity reqEntity, final HttpTaskListener<RespUpgradeEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.CHECK_UPGRADE, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 获取导购信息
     *
     * @param reqUserInfoEntity
     * @param taskListener
     * @param entityTag
     */
    public static void salerInfo(ReqUserInfoEntity reqUserInfoEntity, final HttpTaskListener<RespUserInfoEntity> taskListener,
                                 Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.GET_LIVE_USER_INFO, reqUserInfoEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 编辑导购信息
     *
     * @param reqUserInfoEntity
     * @param taskListener
     * @param entityTag
     */
    public static void editinfo(ReqEditInfoEntity reqUserInfoEntity, final HttpTaskListener<RespEditinfoEntity> taskListener,
                                Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.SALER_EDITINFO, reqUserInfoEntity, new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 开启上传任务
     *
     * @param url
     * @param file
     * @param taskListener
     * @param entityTag
     */
    public static void uploadingTask(String url, String name, File file, String mediaType, final HttpTaskListener<RespUploadingEntity> taskListener,
                                     Object entityTag) {
        // Like donwloadImage, the URL comes from the caller rather than ConstantsURL. Unlike every
        // other listener here, this one is wrapped in ResponseUploadingCallback. name, file and
        // mediaType go to RequestInsert unchanged.
        RequestInsert.insertUploadingTask(url, name, file, mediaType, new ResponseUploadingCallback(taskListener), entityTag);
    }

    /**
     * 我的伙伴
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void myteamamount(ReqMyteamamountEntity reqEntity, final HttpTaskListener<RespMyTemamountEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.MYTEAMAMOUNT, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 我的伙伴  区域月
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void recommendmonthlist(ReqRecommendmonthlistEntity reqEntity, final HttpTaskListener<RespRecommendMonthiEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.RECOMMENDMONTHLIST, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 我的伙伴 享受区域达到几班升级
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void myteams(ReqTeamsEntity reqEntity, final HttpTaskListener<RespTeamsEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.MYTEAM, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 战队
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void salerTeam(ReqTeamDetailsEntity reqEntity, final HttpTaskListener<RespTeamDetailsEntity> taskListener,
                                 Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.SALER_TEAM, reqEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 本人信息
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void teamuserinfo(ReqTeamuserinfoEntity reqEntity, final HttpTaskListener<RespTeamUserInfoEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.TEAMUSERINFO, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 我是折扣狗个人信息
     *
     * @param myselectUserInfoEntity
     * @param taskListener
     * @param entityTag
     */
    public static void myselectInfo(ReqMySelectUserInfoEntity myselectUserInfoEntity, final HttpTaskListener<RespMySelectUserInfoEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.MYSELECT_INFO, myselectUserInfoEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 我是折扣狗 好店推荐
     *
     * @param reqSelectRecommendEntity
     * @param taskListener
     * @param entityTag
     */
    public static void myselectLeaderrecommend(ReqMySelectRecommendEntity reqSelectRecommendEntity, final HttpTaskListener<RespMySelectRecommentdEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.MYSELECT_LEADERRECOMMEND, reqSelectRecommendEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 我是折扣狗 好店类别
     *
     * @param reqSelectCategorylistEntity
     * @param taskListener
     * @param entityTag
     */
    public static void myselectLeadercategorylist(ReqMySelectLeadercategorylistEntity reqSelectCategorylistEntity, final HttpTaskListener<RespLeadercategorylistEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.MYSELECT_LEADERCATEGORYLIST, reqSelectCategorylistEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 我是折扣狗   好店列表
     *
     * @param reqSelectLeadersalesEntity
     * @param taskListener
     * @param entityTag
     */
    public static void myselectLeaderlist(ReqLeaderListSalesEntity reqSelectLeadersalesEntity, final HttpTaskListener<RespLeaderSalesEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.MYSELECT_LEADERLIST, reqSelectLeadersalesEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 编辑导购说的话
     *
     * @param reqUserInfoEntity
     * @param taskListener
     * @param entityTag
     */
    public static void editdescription(ReqEditdescriptionEntity reqUserInfoEntity, final HttpTaskListener<RespEditdescriptionEntity> taskListener,
                                       Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.SALER_EDITDESCRIPTION, reqUserInfoEntity, new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 我的优惠券
     *
     * @param couponcodeEntity
     * @param taskListener
     * @param entityTag
     */
    public static void couponCouponcode(ReqCouponcodeEntity couponcodeEntity, final HttpTaskListener<RespCouponcodeEntity> taskListener,
                                        Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.COUPON_COUPONCODE, couponcodeEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * code查询详情
     *
     * @param couponcodedetailntity
     * @param taskListener
     * @param entityTag
     */
    public static void couponcoDedetail(ReqCouponcodedetailntity couponcodedetailntity, final HttpTaskListener<RespCouponcodedetailEntity> taskListener,
                                        Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.COUPON_COUPONCODEDETAIL, couponcodedetailntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 修改手机号码
     *
     * @param reqUserInfoEntity
     * @param taskListener
     * @param entityTag
     */
    public static void editmobile(ReqEditmobileEntity reqUserInfoEntity, final HttpTaskListener<RespUserEntity> taskListener,
                                  Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.USER_EDITMOBILE, reqUserInfoEntity, new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 轮播图
     *
     * @param reqUserInfoEntity
     * @param taskListener
     * @param entityTag
     */

    public static void userCarousel(ReqCarouselEntity reqUserInfoEntity, final HttpTaskListener<RespCarouselEntity> taskListener,
                                    Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.USER_CAROUSEL, reqUserInfoEntity, new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 专场列表
     *
     * @param reqUserInfoEntity
     * @param taskListener
     * @param entityTag
     */
    public static void userSellerLists(ReqSellerListsEntity reqUserInfoEntity, final HttpTaskListener<RespSellerListsEntity> taskListener,
                                       Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.USER_SELLER_LISTS, reqUserInfoEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 专场listsid
     *
     * @param reqUserInfoEntity
     * @param taskListener
     * @param entityTag
     */
    public static void userSellerStory(ReqSellerStoryEntity reqUserInfoEntity, final HttpTaskListener<RespSellerStoryEntity> taskListener,
                                       Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.USER_SELLER_STORY, reqUserInfoEntity, new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 专场详情
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void storydetail(ReqStorydetailEntity reqEntity, final HttpTaskListener<RespSellerStoryEntity> taskListener
            , Object entityTag) {
        // Reports RespSellerStoryEntity, the same response type as userSellerStory, so one
        // listener type can serve both.
        RequestInsert.insertTask(ConstantsURL.USER_STORYDETAIL, reqEntity,
                new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 专场商品
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void merchlist(ReqMerchlistEntity reqEntity, final HttpTaskListener<RespMerchlistEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.MERCHANDISE_MERCHLIST, reqEntity,
                new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 创建和修改专场详情
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void createstory(ReqCreatestoryEntity reqEntity, final HttpTaskListener<RespCreatestoryEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.SELLER_CREATESTORY, reqEntity,
                new ResponseCallback(taskListener), entityTag);
    }

}
