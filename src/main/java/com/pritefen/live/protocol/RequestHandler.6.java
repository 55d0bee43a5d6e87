package com.pritefen.live.protocol;

import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.im.bean.RespGenImSignEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCancelSubscribeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCarPromoteEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCheckPopUpEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDiscountTagEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqFirstordersendEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqFloatingLayerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteImageQrcodeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteSelectionOrMemberEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMyVideosEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqReduceEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSelectionWXEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShareJsApp;
import com.pritefen.live.protocol.entity.reqeust.ReqShareSubjectEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShareTypeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSubjectShareMiniProgramEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSubscribersEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSubscribesEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUseTaskEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUserListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUserSubscribeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUserSubscribeListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoMyVideosEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoSearchEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoVoteEntity;
import com.pritefen.live.protocol.entity.resp.BaseResp;
import com.pritefen.live.protocol.entity.resp.ReqProductMiniQrcodeEntity;
import com.pritefen.live.protocol.entity.resp.ResFirstordersendEntity;
import com.pritefen.live.protocol.entity.resp.ResSubscribeEntity;
import com.pritefen.live.protocol.entity.resp.ResUseTaskEntity;
import com.pritefen.live.protocol.entity.resp.ResWithReduceGoodsEntity;
import com.pritefen.live.protocol.entity.resp.ReseVideoMyVideoEntity;
import com.pritefen.live.protocol.entity.resp.ReseVideoMyVideosCheckEntity;
import com.pritefen.live.protocol.entity.resp.RespCarPromoteEntity;
import com.pritefen.live.protocol.entity.resp.RespCheckRightCenterEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountTagEntity;
import com.pritefen.live.protocol.entity.resp.RespFocusUserListEntity;
import com.pritefen.live.protocol.entity.resp.RespHomeFloatViewEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteSelectionOrMemberEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteSelectorImageEntity;
import com.pritefen.live.protocol.entity.resp.RespListSubscribersEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveListEntity;
import com.pritefen.live.protocol.entity.resp.RespLivePosterEntity;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;
import com.pritefen.live.protocol.entity.resp.RespPopUpWindowCheckEntity;
import com.pritefen.live.protocol.entity.resp.RespProductChooseEntity;
import com.pritefen.live.protocol.entity.resp.RespProductMiniQrcodeEntity;
import com.pritefen.live.protocol.entity.resp.RespRightsEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespShareSubjectEntity;
import com.pritefen.live.protocol.entity.resp.RespSubjectMiniProgramEntity;
import com.pritefen.live.protocol.entity.resp.RespUploadVideoEntity;
import com.pritefen.live.protocol.entity.resp.RespUserVideoListEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoIndexListEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoListEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoVoteEntity;
import com.pritefen.live.protocol.entity.resp.RespYIGuanBean;
import com.pritefen.live.protocol.entity.resp.RespinvteShareJsAppEntity;
import com.pritefen.live.ui.productlive.bean.ReqLiveRoomProductEntity;
import com.pritefen.live.ui.productlive.bean.ReqSelectedProductEntity;
import com.pritefen.live.ui.productlive.bean.ReqStickyEntity;
import com.pritefen.live.ui.productlive.bean.RespProductRelatedEntity;
import com.pritefen.live.ui.productlive.bean.RespProductSelectItemEntity;
import com.pritefen.live.ui.productlive.bean.RespRelatedTopEntity;
import com.pritefen.live.ui.task.entity.ResultDataBean;
import com.pritefen.live.ui.task.entity.TaskAnswerInfoBean;
import com.pritefen.live.ui.ugcupload.bean.ReqUgcUploadEntity;
import com.pritefen.live.utils.ShoppingCarUtils;
import java.util.HashMap;
import java.util.Map;

/**
 * Static request helpers that send network calls for invites, videos,
 * subscriptions, live rooms, products and related features.
 */
public class RequestHandler {

    /**
     * 任务相关的
     * 分享欢迎盒子
     */
    public static void getInviteImageQrcode(ReqInviteImageQrcodeEntity entity, HttpTaskListener<RespInviteSelectorImageEntity> listener, Object tag){
        // Each method here does one thing: it wraps the listener in a ResponseCallback and hands
        // it to a RequestInsert helper with a URL constant. The boolean flag is set per endpoint,
        // so copy the value from a similar call when adding one.
        RequestInsert.insertTask(ConstantsURL.INVITE_SELECTOR_QRCODE_IMAGE,entity,new ResponseCallback(listener),false,tag);
    }

    /**
     * app分享url获取
     */
    public static void getInviteAppJsUrl(ReqShareJsApp mReq, HttpTaskListener<RespinvteShareJsAppEntity> listener, Object tag){
        // Unlike the other invite and share calls near it, this one goes through
        // insertPostBodyJSON with the flag set to true. Moving it to insertTask would change the
        // request helper this endpoint is sent through.
        RequestInsert.insertPostBodyJSON(ConstantsURL.INVITE_GETSHAREURL,mReq,new ResponseCallback(listener),true,tag);
    }

    /**
     * 获取任务对应的答案信息
     * @param mapParams
     */
    public static void getTaskAnswerInfo(
            Map<String, String> mapParams, Object callBackTag,
            HttpTaskListener<ResultDataBean<TaskAnswerInfoBean>> callback) {
        // The cast means callers must pass a HashMap or null. Any other Map implementation throws
        // ClassCastException here, before any request is queued.
        RequestInsert.insertTaskGet(ConstantsURL.URL_GET_TASK_ANSWER_INFO, (HashMap) mapParams,new ResponseCallback(callback), callBackTag);
    }

    /**
     * 主页置顶banner海报
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getHomePopUpWindow(ReqCheckPopUpEntity mReq, HttpTaskListener<RespPopUpWindowCheckEntity> callback, Object callBackTag){
        // This uses insertTask with the flag false, like most of the popup and invite calls in
        // this block.
        RequestInsert.insertTask(ConstantsURL.GET_HOME_POP_UP_WINDOW,mReq,new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 获取小程序
     */
    public static void getSubjectMiniProgramUrl(ReqSubjectShareMiniProgramEntity mReq,HttpTaskListener<RespSubjectMiniProgramEntity> callback, Object callBackTag){
        RequestInsert.insertTask(ConstantsURL.GET_SUBJECT_APP_URL,mReq,new ResponseCallback(callback),false,callBackTag);
    }


    /**
     * 获取小程序码
     */
    public static void getProductMiniQrcodeImage(ReqProductMiniQrcodeEntity mReq,HttpTaskListener<RespProductMiniQrcodeEntity> callback, Object callBackTag){
        RequestInsert.insertTask(ConstantsURL.GET_MINI_QRCODE_IMAGE,mReq,new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 获取福利专区数据
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getRightsData(ReqNullEntity mReq,HttpTaskListener<RespRightsEntity> callback, Object callBackTag){
        // The request is a ReqNullEntity, so it carries no caller-chosen fields. The response type
        // alone decides what is parsed.
        RequestInsert.insertTask(ConstantsURL.GET_RIGHTS_DATA,mReq,new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 获取升级为精选/VIP数据 详情
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    @Deprecated
    public static void getInviteSelectionOrMemberData (ReqInviteSelectionOrMemberEntity mReq, HttpTaskListener<RespInviteSelectionOrMemberEntity> callback, Object callBackTag) {
        // This has the same endpoint and response type as getInviteVipDialogData but takes a
        // ReqInviteSelectionOrMemberEntity instead.
        RequestInsert.insertTask(ConstantsURL.GET_INVITE_SELECTION_OR_MEMBER_DATA,mReq,new ResponseCallback(callback), false, callBackTag);
    }

    /**
     * 获取升级为VIP数据
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getInviteVipDialogData(ReqShareSubjectEntity mReq,HttpTaskListener<RespInviteSelectionOrMemberEntity> callback, Object callBackTag){
        // This shares GET_INVITE_SELECTION_OR_MEMBER_DATA with the deprecated
        // getInviteSelectionOrMemberData. Only the request entity type differs
        // (ReqShareSubjectEntity here), so changing that URL constant changes both calls.
        RequestInsert.insertTask(ConstantsURL.GET_INVITE_SELECTION_OR_MEMBER_DATA,mReq,new ResponseCallback(callback),false, callBackTag);
    }

    /**
     * 移除支付成功精选升级弹框
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void removeSelectionUpgradeUpPop(ReqNullEntity mReq,HttpTaskListener<RespNullEntity> callback, Object callBackTag){
        // The response is RespNullEntity, so callers should only look at the status passed to the
        // listener.
        RequestInsert.insertTask(ConstantsURL.REMOVE_SELECTION_UPGRADE_UP_POP,mReq,new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 下单前查询用户是否第一次下单
     * @param cartno
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void apiOrderFirstordersend(String cartno, ReqFirstordersendEntity mReq, HttpTaskListener<ResFirstordersendEntity> callback, Object callBackTag){
        // The body sent is what ShoppingCarUtils.buiderGetFrisrt builds from mReq, not mReq
        // itself. The cartno argument is not read here, so cart details must already be in mReq.
        RequestInsert.insertJSONTask(ConstantsURL.API_ORDER_FIRSTORDERSEND, ShoppingCarUtils.buiderGetFrisrt(mReq),new ResponseCallback(callback),true,callBackTag);
    }

   /**
     * 微信分享
     */
    public static void getSubjectShareInfo(ReqShareSubjectEntity mReq, HttpTaskListener<RespShareSubjectEntity> callback, Object callBackTag){
        RequestInsert.insertTask(ConstantsURL.SHARE_SUBJECT_INFO,mReq,new ResponseCallback(callback),false, callBackTag);
    }

    /**
     * 校验精选按钮展示
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void checkRightCenterButtonStatus(ReqNullEntity mReq, HttpTaskListener<RespCheckRightCenterEntity> callback, Object callBackTag){
        // This is sent as a JSON body, while getRightsData, which also takes a ReqNullEntity, uses
        // insertTask.
        RequestInsert.insertPostBodyJSON(ConstantsURL.CHECK_RIGHTCENTER_EXIST, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 判断登录是否返回品牌首页
     *
     * @param callback
     */
    public static void updSalerActive(HttpTaskListener<BaseResp> callback) {
        // This is the only GET here with no parameters and no callback tag. Both are passed as
        // null, and callers cannot supply a tag.
        RequestInsert.insertTaskGet(ConstantsURL.UPD_SALER_ACTIVE, null, new ResponseCallback(callback), null);
    }

    /**
     * 任务入口
     *
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void use_task_entry(ReqUseTaskEntity mReq, HttpTaskListener<ResUseTaskEntity> callback, Object callBackTag) {
        // This uses insertJSONTask with the flag false. apiOrderFirstordersend uses the same
        // helper with true, so the flag is not fixed per helper.
        RequestInsert.insertJSONTask(ConstantsURL.USE_TASK_ENTRY, mReq, new ResponseCallback(callback), false, callBackTag);
    }

    /**
     * 优惠专区的商品数据
     * @param req
     * @param listener
     * @param tag
     */
    public static void getDiscountTagList(ReqDiscountTagEntity req , HttpTaskListener<RespDiscountTagEntity> listener, Object tag){
        // This is one of the few insertTask calls with the flag set to true. The two selection
        // WeChat card calls below are the same.
        RequestInsert.insertTask(ConstantsURL.DISCOUNT_PRODUCT_LIST,req,new ResponseCallback(listener),true,tag);
    }

    /**
     * 精选升级微信风格弹框，URL上报
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void uploadSelectionWXCard(ReqSelectionWXEntity mReq, HttpTaskListener<RespNullEntity> callback, Object callBackTag){
        RequestInsert.insertTask(ConstantsURL.SELECTION_UPLOAD_WX,mReq,new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 获取精选升级微信风格弹框数据
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getSelectionWXCard(ReqNullEntity mReq, HttpTaskListener<RespSelectionWXCardEntity> callback, Object callBackTag){
        RequestInsert.insertTask(ConstantsURL.GET_SELECTION_WX_CARD,mReq,new ResponseCallback(callback),true,callBackTag);
    }


    /**
     * 首页左侧悬浮
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getHomeFloatLayer(ReqFloatingLayerEntity mReq,HttpTaskListener<RespHomeFloatViewEntity> callback, Object callBackTag){
        RequestInsert.insertTask(ConstantsURL.GET_HOME_FLOAT_LAYER, mReq, new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 任务获取满减接口
     *
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getWithReduceGoods(ReqReduceEntity mReq, HttpTaskListener<ResWithReduceGoodsEntity> callback, Object callBackTag) {
        RequestInsert.insertTask(ConstantsURL.GET_WITH_REDUCE_GOODS, mReq, new ResponseCallback(callback), false, callBackTag);
    }

    /**
     * 购物车推广信息
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void carPromote(ReqCarPromoteEntity mReq, HttpTaskListener<RespCarPromoteEntity> callback, Object callBackTag) {
        // This is sent through insertJSONTask, the same helper as use_task_entry, with the flag
        // false.
        RequestInsert.insertJSONTask(ConstantsURL.CAR_PROMOTE, mReq, new ResponseCallback(callback), false, callBackTag);
    }


    /**
     * 获取视频详情
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getVideoDetail(ReqVideoDetailEntity mReq, HttpTaskListener<RespVideoDetailEntity> callback, Object callBackTag) {
        // The video calls from here to getLiveShareType all use insertPostBodyJSON with the flag
        // true.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_VIDEO_DETAIL, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 获取视频列表(某一个分类下的)
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getVideoList(ReqVideoListEntity mReq, HttpTaskListener<RespVideoListEntity> callback, Object callBackTag) {
        // This shares ReqVideoListEntity with getVideoIndex but parses into RespVideoListEntity
        // rather than RespVideoIndexListEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_VIDEO_LIST, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 获取视频列表(一个分类下的最新几条数据)
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getVideoIndex(ReqVideoListEntity mReq, HttpTaskListener<RespVideoIndexListEntity> callback, Object callBackTag) {
        // The request type is the same as getVideoList, and only the URL and response type differ.
        // A field added to ReqVideoListEntity is sent to both endpoints.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_VIDEO_INDEX, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 视频搜索
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getVideoSearch(ReqVideoSearchEntity mReq, HttpTaskListener<RespVideoListEntity> callback, Object callBackTag) {
        // Search results parse into the same RespVideoListEntity as getVideoList, so one list
        // handler can serve both.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_VIDEO_SEARCH, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 视频点赞
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getVideoVote(ReqVideoVoteEntity mReq, HttpTaskListener<RespVideoVoteEntity> callback, Object callBackTag) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_VIDEO_VOTE, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 视频分享
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getVideoShare(ReqVideoShareEntity mReq, HttpTaskListener<RespNullEntity> callback, Object callBackTag) {
        // The response is RespNullEntity, so a share report gives back only a status.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_VIDEO_SHARE, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 直播回放分享
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getLiveShareType(ReqShareTypeEntity mReq, HttpTaskListener<RespShareDetailsEntity> callback, Object callBackTag) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_LIVE_SHARE_TYPE, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 获取直播回放分享海报信息
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getLivePosterData(ReqNullEntity mReq,HttpTaskListener<RespLivePosterEntity> callback, Object callBackTag){
        // Unlike the other live and video calls, this one passes the flag as false.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_LIVE_POSTER,mReq,new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 获取粉丝列表
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void fans(ReqSubscribersEntity mReq, HttpTaskListener<RespListSubscribersEntity> callback, Object callBackTag) {
        // This takes the same request and response types as subscribers and differs only in using
        // LISTFANS as the URL.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LISTFANS, mReq, new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 获取关注人列表
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void subscribers(ReqSubscribersEntity mReq, HttpTaskListener<RespListSubscribersEntity> callback, Object callBackTag) {
        // This is the LISTSUBSCRIBERS twin of fans, and both use the flag false.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LISTSUBSCRIBERS, mReq, new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 用户自己的视频列表
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void videoMyVideos(ReqMyVideosEntity mReq, HttpTaskListener<ReseVideoMyVideoEntity> callback, Object callBackTag) {
        // This lists the user's own videos and parses into ReseVideoMyVideoEntity. Review status
        // comes from videoVerifyvideos, which has different request and response types.
        RequestInsert.insertPostBodyJSON(ConstantsURL.VIDEO_MYVIDEOS, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 查询视频审核状态
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void videoVerifyvideos(ReqVideoMyVideosEntity mReq, HttpTaskListener<ReseVideoMyVideosCheckEntity> callback, Object callBackTag) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.VIDEO_VERIFYVIDEOS, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 关注用户
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void subscribedSubscribe(ReqSubscribesEntity mReq, HttpTaskListener<ResSubscribeEntity> callback, Object callBackTag) {
        // This uses a different endpoint from setUserSubscribe. Both follow and unfollow here
        // parse into ResSubscribeEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.SUBSCRIBED_SUBSCRIBE, mReq, new ResponseCallback(callback), true,callBackTag);
    }

    /**
     * 取关用户
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void subscribedCancelsubscribe(ReqCancelSubscribeEntity mReq, HttpTaskListener<ResSubscribeEntity> callback, Object callBackTag) {
        // This is the unfollow counterpart to subscribedSubscribe, with the same response type and
        // flag.
        RequestInsert.insertPostBodyJSON(ConstantsURL.SUBSCRIBED_CANCELSUBSCRIBE, mReq, new ResponseCallback(callback), true,callBackTag);
    }

    /**
     * 发送以观的数据 （视频的上传，视频的点赞，视频的分享 ，直播的上传，直播的分享 ）
     * @param params
     * @param callBackTag
     */
    public static void sendAnalysisYiGuan(HashMap params, Object callBackTag) {
        // The caller gives no listener, so the outcome never reaches caller code. The only handler
        // is the anonymous listener below, built with RespYIGuanBean.class so the response can be
        // read as that type. The params map is passed through unchanged.
        RequestInsert.insertAnalysisTask(ConstantsURL.ANALYSIS_YIGUAN, params, new ResponseCallback(new HttpTaskListener<RespYIGuanBean>(RespYIGuanBean.class) {

            // This override is the only handling the analysis response gets. Nothing is returned
            // or rethrown, so a failed report has no effect on the calling screen.
            @Override
            public void onResponse(RespYIGuanBean data, ResponseStatus responseStatus) {
                ResponseStatus.isSucceed(responseStatus);
            }

        }), false,callBackTag);
    }

    /**
     * 获得视频产品列表
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getProductChooseListData(ReqNullEntity mReq, HttpTaskListener<RespProductChooseEntity> callback,Object callBackTag){
        // The request is a ReqNullEntity, so the product list depends on no fields sent by the
        // client.
        RequestInsert.insertPostBodyJSON(ConstantsURL.PRODUCT_CHOOSE_LIST,mReq,new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 关注品牌或者关注米库
     * @param mReq
     * @param callback
     */
    public static void setUserSubscribe(ReqUserSubscribeEntity mReq, HttpTaskListener<RespNullEntity> callback, Object callBackTag){
        // This hits USER_SUBSCRIBE, not SUBSCRIBED_SUBSCRIBE, and returns only a status through
        // RespNullEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.USER_SUBSCRIBE,mReq,new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 获取关注列表
     * @param mReq
     * @param callback
     */
    public static void getUserSubscribeUsers(ReqUserSubscribeListEntity mReq, HttpTaskListener<RespFocusUserListEntity> callback, Object callBackTag){
        RequestInsert.insertPostBodyJSON(ConstantsURL.USER_SUBSCRIBE_USERS,mReq,new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 获取用户关注视频列表
     * @param mReq
     * @param callback
     */
    public static void getUserVideos(ReqUserListEntity mReq, HttpTaskListener<RespUserVideoListEntity> callback, Object callBackTag){
        RequestInsert.insertPostBodyJSON(ConstantsURL.USER_VIDEOS,mReq,new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * ugc上传视频
     * @param mReq
     * @param callback
     */
    public static void postUgcUploadVideo(ReqUgcUploadEntity mReq, HttpTaskListener<RespNullEntity> callback, Object callBackTag){
        // The response is RespNullEntity, so only the status shows whether the upload record was
        // accepted.
        RequestInsert.insertPostBodyJSON(ConstantsURL.VIDEO_UGC_UPLOAD,mReq,new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 获取主播关联商品列表
     *
     * @param mReq
     * @param callback
     */
    public static void getLiveRoomProductList(ReqLiveRoomProductEntity mReq, HttpTaskListener<RespProductRelatedEntity> callback, Object callBackTag) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_ROOM_PRODUCT_LIST, mReq, new ResponseCallback(callback), true, callBackTag);
    }

    /**
     * 请求已选商品列表
     *
     * @param mReq
     * @param listener
     */
    public static void getSelectedProductList(ReqSelectedProductEntity mReq, HttpTaskListener<RespProductSelectItemEntity> listener, Object callBackTag) {
        // The URL constant is RELATED_PRODUCT_LIST, while the method and response names say
        // "selected". Go by the constant when tracing the endpoint.
        RequestInsert.insertPostBodyJSON(ConstantsURL.RELATED_PRODUCT_LIST, mReq, new ResponseCallback(listener), true, callBackTag);
    }

    /**
     * 商品置顶
     *
     * @param mReq
     * @param callback
     */
    public static void setMerchSticky(ReqStickyEntity mReq, HttpTaskListener<RespRelatedTopEntity> callback, Object callBackTag) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.STICKY_MERCH_ITEM, mReq, new ResponseCallback(callback), true, callBackTag);
    }

    /**
     * 请求im token
     *
     * @param mReq
     * @param callback
     */
    public static void getImToken(ReqNullEntity mReq, HttpTaskListener<RespGenImSignEntity> callback, Object callBackTag) {
        // The response type RespGenImSignEntity comes from the im package, not from
        // protocol.entity.resp like the rest. The flag is false here.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_IM_GENSIGNG, mReq, new ResponseCallback(callback), false, callBackTag);
    }

    /**
     * 获取上传视频任务数据
     *
     * @param mReq
     * @param callback
     */
    public static void getUploadVideoData(ReqNullEntity mReq, HttpTaskListener<RespUploadVideoEntity> callback, Object callBackTag) {
        // This reads GET_TASK_MONEY despite the video-focused method name. Any change to that
        // constant affects this call.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_TASK_MONEY, mReq, new ResponseCallback(callback), false, callBackTag);
    }

    /**
     * 获取主播直播列表
     *
     * @param mReq
     * @param callback
     */
    public static void getLiveListData(ReqLiveListEntity mReq, HttpTaskListener<RespLiveListEntity> callback, Object callBackTag) {
        // This is the last of the live room calls. Like getLiveRoomProductList and setMerchSticky,
        // it uses insertPostBodyJSON with the flag true.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_LIVE_LIST, mReq, new ResponseCallback(callback), true, callBackTag);
    }
}
