package com.pritefen.live.protocol;

import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.im.bean.ReqImShareFocuseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAuthenticationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCanVIPUpgrade;
import com.pritefen.live.protocol.entity.reqeust.ReqCloseLiveEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDeleteLiveManagerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqFindShopInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGetAiAddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGrownInfoListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveBannerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveCommodityEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveCreateanchorEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveFindanchorEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveGoShoppingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveManagerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveRoomInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqManagerChangeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNewLiveManagerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqOrderReceiptEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPackagesEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPersonHomeTopHeaderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqProductDetails;
import com.pritefen.live.protocol.entity.reqeust.ReqProductVideoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStartLiveManagerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStartReMinderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUserAttentionLiveEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWalletSummary;
import com.pritefen.live.protocol.entity.resp.BaseResp;
import com.pritefen.live.protocol.entity.resp.ResCloseLive;
import com.pritefen.live.protocol.entity.resp.ResGetTralBroadcastEntity;
import com.pritefen.live.protocol.entity.resp.ResLiveCouponEntity;
import com.pritefen.live.protocol.entity.resp.ResStartReminder;
import com.pritefen.live.protocol.entity.resp.ReseAuthenticationEntity;
import com.pritefen.live.protocol.entity.resp.ReseCommodityEntity;
import com.pritefen.live.protocol.entity.resp.ReseDeleteLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveBannerEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveCreateanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveFindanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveManagerEntity;
import com.pritefen.live.protocol.entity.resp.ReseNewLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderReceiptEntity;
import com.pritefen.live.protocol.entity.resp.ResePackagesEntity;
import com.pritefen.live.protocol.entity.resp.ReseStartLiveManagerEntity;
import com.pritefen.live.protocol.entity.resp.RespAttentionLiveEntity;
import com.pritefen.live.protocol.entity.resp.RespAttentionTabEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAiAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespGrowUpEntity;
import com.pritefen.live.protocol.entity.resp.RespGrownInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGrownPersonalEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveBannerEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveCouponEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveRoomCloseInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveRoomInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;
import com.pritefen.live.protocol.entity.resp.RespPersonHomeTopEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.live.protocol.entity.resp.RespUserVideoListEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoIndexListEntity;
import com.pritefen.live.ui.material.youshi.bean.ReqMaterialDeleteEntity;
import com.pritefen.live.ui.material.youshi.bean.ReqMaterialEntity;
import com.pritefen.live.ui.material.youshi.bean.ReqMaterialPublishEntity;
import com.pritefen.live.ui.material.youshi.bean.ReqStatisticEntity;
import com.pritefen.live.ui.material.youshi.bean.ReqUploadMaterialEntity;
import com.pritefen.live.ui.material.youshi.bean.RespMaterialPublishEntity;
import com.pritefen.live.ui.material.youshi.bean.RespMaterialYsEntity;
import com.pritefen.live.ui.material.youshi.bean.RespRushiShuoEntity;
import com.pritefen.live.ui.partner.bean.ReqPartnerProductEntity;
import com.pritefen.live.ui.partner.bean.ReqShowCaseEntity;
import com.pritefen.live.ui.partner.bean.RespPartnerProductEntity;
import com.pritefen.live.ui.product.bean.ReqRushiVideoEntity;
import com.pritefen.live.ui.productlive.bean.ReqProductEntity;
import com.pritefen.live.ui.productlive.bean.RespProductEntity;

/**
 * Description:
 * <p/>
 * 类中具体的请求说明：
 * <p/>
 * 1.function:用于跟后台交互的所用类的入口类，是对RequestInsert.insertPostBodyJSON方法的包装。
 * 2.使用方法：在需要对后台实现数据交互的类中，使用RequestHandler来进行跟后台进行数据交互。
 * 3.没有对应的请求类的方法请自行再补一个方法，替换其中的请求实体类型，响应实体类型以及URL.
 */
public class RequestHandler {


//    =============================直播、广场页=========================================

    /* 添加主播——查找主播 */
    public static void vendor_live_findanchor(ReqLiveFindanchorEntity reqEntity, HttpTaskListener<ReseLiveFindanchorEntity> resListener, Object person) {
        // The diamond makes this a ResponseCallback<ReseLiveFindanchorEntity>, so the listener's
        // type parameter alone fixes the response type. The boolean fourth argument is chosen per
        // endpoint: false here, true for the bind call below. It is passed to RequestInsert
        // unchanged.
        RequestInsert.insertPostBodyJSON(ConstantsURL.VENDOR_LIVE_FINDANCHOR, reqEntity, new ResponseCallback<>(resListener), false, person);
    }

    /* 添加主播——绑定主播 */
    public static void vendor_live_createanchor(ReqLiveCreateanchorEntity reqEntity, HttpTaskListener<ReseLiveCreateanchorEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.VENDOR_LIVE_CREATEANCHOR, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 主播私信调用认证接口 */
    public static void authentication(ReqAuthenticationEntity reqEntity, HttpTaskListener<ReseAuthenticationEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.AUTHENTICATION, reqEntity, new ResponseCallback<>(resListener), true, person);

    }

    /* 广场页面获取广告 */

    public static void getLiveBannerData(ReqNullEntity reqEntity, HttpTaskListener<RespLiveBannerEntity> resListener, Object person) {

        // ReqNullEntity is the body for seven calls here: banner, tab icon, manager info, grow-up
        // info, upgrade, index tag and trial broadcast. Any field added to it is sent with each of
        // them.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_LIVE_BANNER, reqEntity, new ResponseCallback<>(resListener), true, person);

    }

    /* 直播互动页面 开始直播后的直播信息 */
    public static void live_manager(ReqLiveManagerEntity reqEntity, HttpTaskListener<ReseLiveManagerEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_MANAGER, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 开始直播后 开始直播后的直播信息 */
    public static void live_start(ReqStartLiveManagerEntity reqEntity, HttpTaskListener<ReseStartLiveManagerEntity> resListener, Object person) {
        // The boolean is false here while live_manager above passes true. Each endpoint sets its
        // own value and there is no shared default, so copy it deliberately when adding a method.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_START, reqEntity, new ResponseCallback<>(resListener), false, person);
    }

    /* 直播关注 */
    public static void getAttentionLiveData(ReqUserAttentionLiveEntity reqEntity, HttpTaskListener<RespAttentionLiveEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_ATTENTION_LIVE, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 直播互动页面 创建新直播时调用 */
    public static void live_new(ReqNewLiveManagerEntity reqEntity, HttpTaskListener<ReseNewLiveEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_NEW, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 直播互动页面 删除直播 */
    public static void live_delete(ReqDeleteLiveManagerEntity reqEntity, HttpTaskListener<ReseDeleteLiveEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_DELETE, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 直播公告修改 */
    public static void live_banner(ReqLiveBannerEntity reqEntity, HttpTaskListener<ReseLiveBannerEntity> resListener, Object person) {
        // Posts to LIVE_BROADCAST_LIVEINFO even though the method is named live_banner. The URL
        // constant, not the method name, decides which server action runs.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_BROADCAST_LIVEINFO, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 直播间多个商品时下单用的,获取商品页面 */
    public static void live_list_commodity(ReqLiveCommodityEntity reqEntity, HttpTaskListener<ReseCommodityEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_LIST_COMMODITY, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 主播停止直播 */
    public static void live_close(ReqCloseLiveEntity reqEntity, HttpTaskListener<ResCloseLive> resListener, Object person) {
        // The close request goes to LIVE_LIST_CLOSE. Its response is typed on ResCloseLive, not on
        // the Rese prefix used by the neighbouring live calls.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_LIST_CLOSE, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 广场页面视屏播放获取视屏信息 */
    public static void packages(ReqPackagesEntity reqEntity, HttpTaskListener<ResePackagesEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.PACKAGES, reqEntity, new ResponseCallback<>(resListener), false, person);
    }


    /* 获取直播间聊天室相关信息 */
    public static void getLiveRoomInfo(ReqLiveRoomInfoEntity reqEntity, HttpTaskListener<RespLiveRoomInfoEntity> resListener, Object person, ResponseCallback<RespLiveRoomInfoEntity> assignResListener) {
        // Unlike every other method in this class, the caller supplies the ResponseCallback and it
        // is forwarded as is. The response is delivered to assignResListener, not to a callback
        // built here.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_ROOM_INFO, reqEntity, assignResListener, true, person);
    }

    /* 获取直播结束信息 */
    public static void getLiveRoomCloseInfo(ReqLiveRoomInfoEntity reqEntity, HttpTaskListener<RespLiveRoomCloseInfoEntity> resListener, Object person) {
        // ReqLiveRoomInfoEntity is the request body for five calls in this class: room info, close
        // info, the two coupon queries and the coupon claim. A change to that class touches all
        // five requests.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_ROOM_CLOSE_INFO, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 获取关注页tab的icon */
    public static void getAttentionTabIcon(ReqNullEntity reqEntity, HttpTaskListener<RespAttentionTabEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.ATTENTION_TAB_ICON, reqEntity, new ResponseCallback<>(resListener), false, person);
    }

    /**
     * Shares RespSelectionWXCardEntity as its response type with getShopInfoByInviteCode and
     * modifyManagerCode, so a field change in that class affects all three calls.
     */
    public static void getManagerInfo(ReqNullEntity reqEntity, HttpTaskListener<RespSelectionWXCardEntity> resListener, Object person) {
        // This is the only call in the class that goes through RequestInsert.insertTask instead of
        // insertPostBodyJSON. Keep that distinction when copying this method as a template for a
        // new endpoint.
        RequestInsert.insertTask(ConstantsURL.GET_MANAGER_INFO, reqEntity, new ResponseCallback<>(resListener), false, person);
    }

    /* 通过邀请码获取店铺信息 */
    public static void getShopInfoByInviteCode(ReqFindShopInfoEntity reqEntity, HttpTaskListener<RespSelectionWXCardEntity> resListener, Object person) {
        // Posts a ReqFindShopInfoEntity to GET_SHOP_INFO. It uses the same response class as
        // getManagerInfo, but through insertPostBodyJSON rather than insertTask.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_SHOP_INFO, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 修改上级 */
    public static void modifyManagerCode(ReqManagerChangeEntity reqEntity, HttpTaskListener<RespSelectionWXCardEntity> resListener, Object person) {
        // Posts ReqManagerChangeEntity to VIP_MODIFY_LEADER. The answer is parsed into
        // RespSelectionWXCardEntity, the same class the two lookups above use.
        RequestInsert.insertPostBodyJSON(ConstantsURL.VIP_MODIFY_LEADER, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 直播间优惠券 */
    public static void getLivCouponData(ReqLiveRoomInfoEntity reqEntity, HttpTaskListener<ResLiveCouponEntity> resListener, Object person) {
        // Not the same as getLiveCoupon further down. Both send ReqLiveRoomInfoEntity, but this
        // one posts to LIVE_COUPON_INFO with ResLiveCouponEntity and the boolean set to false.
        // That one posts to GET_LIVE_COUPON with RespLiveCouponEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_COUPON_INFO, reqEntity, new ResponseCallback<>(resListener), false, person);
    }

    /* 直播间优惠券- 领取优惠券 */
    public static void getLiveCouponItem(ReqLiveRoomInfoEntity reqEntity, HttpTaskListener<RespNullEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_COUPON_GET, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 直播间点击去购物按钮 */
    public static void liveGoShopping(ReqLiveGoShoppingEntity reqEntity, HttpTaskListener<RespNullEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_GO_SHOPPING, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

//    =============================直播、广场页 End=========================================

//    =============================合伙人=========================================

    /* 获取合伙人主页商品 */

    public static void loadPartnerProduct(ReqPartnerProductEntity reqEntity, HttpTaskListener<RespPartnerProductEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.PARTNER_PRODUCT_LIST, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 获取个人主页头部 */
    public static void getPersonHomeTopHeader(ReqPersonHomeTopHeaderEntity reqEntity, HttpTaskListener<RespPersonHomeTopEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.PERSON_HOME_TOP, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 删除橱窗内的商品 */
    public static void deleteShowCase(ReqShowCaseEntity reqEntity, HttpTaskListener<RespNullEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.PARTNER_PRODUCT_DELETE, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 上下移动橱窗商品的位置 */
    public static void stickyShowCase(ReqShowCaseEntity reqEntity, HttpTaskListener<RespNullEntity> resListener, Object person) {
        // Sends the same ReqShowCaseEntity type as deleteShowCase with the same boolean. Only the
        // URL constant tells a move from a delete, so check PARTNER_PRODUCT_STICKY before changing
        // it.
        RequestInsert.insertPostBodyJSON(ConstantsURL.PARTNER_PRODUCT_STICKY, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 手动添加商品至橱窗 */
    public static void addPartnerProduct(ReqProductDetails reqEntity, HttpTaskListener<RespNullEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.PARTNER_PRODUCT_ADD, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

//    =============================合伙人 End=========================================


//    =============================成长会=========================================

    /* 获取成长会权益 */
    public static void getGrowUpInfo(ReqNullEntity reqEntity, HttpTaskListener<RespGrowUpEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_GROW_UP_INFO, reqEntity, new ResponseCallback<>(resListener), false, person);
    }

    /* 成为优选师 */
    public static void upgradeSaler(ReqNullEntity reqEntity, HttpTaskListener<RespNullEntity> resListener, Object person) {
        // Sends ReqNullEntity to UPGRADE_SALER with the boolean set to true, while the grow-up
        // info query above passes false.
        RequestInsert.insertPostBodyJSON(ConstantsURL.UPGRADE_SALER, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 校验是否可以升级成用户（同时也是校验能否进入成长会，升级用户，优选师） */
    public static void canVIPUpgrade(ReqCanVIPUpgrade reqEntity, HttpTaskListener<RespNullEntity> resListener, Object person) {
        // The request carries a ReqCanVIPUpgrade and the listener is typed on RespNullEntity. Per
        // the comment above, the same check guards entry to the growth club as well as both
        // upgrade paths.
        RequestInsert.insertPostBodyJSON(ConstantsURL.CAN_VIP_UPGRADE, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /**
     * im发送商品分享次数统计
     */
    public static void sendImShareFocuse(ReqImShareFocuseEntity reqEntity, HttpTaskListener<RespNullEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.SEND_IM_SHARE_FOCUSE, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /***
     *
     * 获取AI点位的相关内容
     *
     *
     * ***/
    public static void getTextAddress(ReqGetAiAddressEntity reqEntity, HttpTaskListener<RespGetAiAddressEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_AI_ADDRESS, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /***
     *
     * 获取主页分类的内容
     *
     *
     * ***/
    public static void getIndexTag(ReqNullEntity reqEntity, HttpTaskListener<RespVideoIndexListEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_INDEX_TAG, reqEntity, new ResponseCallback<>(resListener), false, person);
    }

    /**
     * 获取商品列表
     */
    public static void getProduct(ReqProductEntity reqEntity, HttpTaskListener<RespProductEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_PRODUCT, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

//    =============================成长会 End=========================================

//    =============================钱包======================================= !!

    //查询收益详情

    public static void pay_receipt(ReqOrderReceiptEntity reqEntity,
                                   HttpTaskListener<ReseOrderReceiptEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.PAYORDER_RECEIPT, reqEntity,
                new ResponseCallback<>(resListener), true,
                person);
    }

//    =============================钱包 End=========================================


//    =============================有识======================================= !!
    /*
    * 有识页面的数据
    * */

    public static void getMaterialList(ReqMaterialEntity reqEntity,
                                   HttpTaskListener<RespMaterialYsEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.MATERIAL_YS_LIST, reqEntity,
                new ResponseCallback<>(resListener), false,
                person);
    }

    /*
    * 素材助手的数据
    * */

    public static void getProductMaterialList(ReqMaterialEntity reqEntity,
                                       HttpTaskListener<RespMaterialYsEntity> resListener, Object person) {
        // Same request type, response type and boolean as getMaterialList. The two differ only in
        // the URL posted to, MATERIAL_PRODUCT_LIST versus MATERIAL_YS_LIST.
        RequestInsert.insertPostBodyJSON(ConstantsURL.MATERIAL_PRODUCT_LIST, reqEntity,
                new ResponseCallback<>(resListener), false,
                person);
    }
//    =============================有识 End=========================================


//    =============================乳识说======================================= !!
    public static void getRushiShuo(ReqRushiVideoEntity reqEntity,
                                           HttpTaskListener<RespRushiShuoEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_DETAIL_RUSHI_SHUO, reqEntity,
                new ResponseCallback<>(resListener), false,
                person);
    }
//    =============================乳识说 End=========================================



	/* 设置关注 */

    public static void startReminder(ReqStartReMinderEntity reqEntity,
                                   HttpTaskListener<ResStartReminder> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.START_REMINDER, reqEntity,
                new ResponseCallback<>(resListener), true,
                person);
    }


    /* 获取商品视频列表 */
    public static void getProductVideoList(ReqProductVideoEntity reqEntity,
                                           HttpTaskListener<RespUserVideoListEntity> resListener,
                                           Object person) {
        // The URL constant is spelled GET_VIDEO_LIST_BY_PRODUCY in ConstantsURL. Use that exact
        // name when referring to it.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_VIDEO_LIST_BY_PRODUCY, reqEntity,
                new ResponseCallback<>(resListener), false,
                person);
    }

   /* 素材助手上传素材 */
    public static void postYsMaterial(ReqUploadMaterialEntity reqEntity,
                                              HttpTaskListener<RespNullEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.UPLOAD_MATERIAL_LIST, reqEntity,
                new ResponseCallback<>(resListener), true,
                person);
    }
    /*获取直播间的优惠券*/
    public static void getLiveCoupon (ReqLiveRoomInfoEntity reqEntity,
                                      HttpTaskListener<RespLiveCouponEntity> resListener, Object person) {
        // Counterpart of getLivCouponData above. The request type is the same, but the URL
        // constant and the response class (RespLiveCouponEntity versus ResLiveCouponEntity)
        // differ. Pick by URL, not by method name.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_LIVE_COUPON, reqEntity,
                new ResponseCallback<>(resListener), false,
                person);
    }

    /**
     * Posts a ReqStatisticEntity to IM_STATISTICE_ENTITY with the boolean set to true. The
     * listener is typed on RespNullEntity.
     */
    public static void postLiveMemberStatistic(ReqStatisticEntity reqEntity,
                                         HttpTaskListener<RespNullEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.IM_STATISTICE_ENTITY, reqEntity,
                new ResponseCallback<>(resListener), true,
                person);
    }



//    ====================================图文直播相关的====================================
    //获得是否可以看图文直播
    public static void getTrialBroadcastExistence(ReqNullEntity reqEntity,
                                                  HttpTaskListener<ResGetTralBroadcastEntity> resListener, Object person){
        // The trial broadcast check sends ReqNullEntity with the boolean set to false. It needs no
        // request fields from the caller.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_TRIAL_BROADCAST, reqEntity,
                new ResponseCallback<>(resListener), false,person);

    }
//  =============================素材助手新接口代码 start===============================================
    /*获取素材*/
    public static void getMaterialPublishList(ReqMaterialPublishEntity reqEntity, HttpTaskListener<RespMaterialPublishEntity> resListener, Object person) {
        // Posts to MATERIALS_PUBLISH_PAGE with the boolean set to false. deleteMaterial below, in
        // the same group, passes true.
        RequestInsert.insertPostBodyJSON(ConstantsURL.MATERIALS_PUBLISH_PAGE, reqEntity,
                new ResponseCallback<>(resListener), false, person);
    }

    /*删除素材*/
    public static void deleteMaterial(ReqMaterialDeleteEntity reqEntity, HttpTaskListener<BaseResp> resListener, Object person){
        // The listener is typed on BaseResp itself, while deleteShowCase and the other calls
        // without a payload use RespNullEntity. Callers must match this listener type.
        RequestInsert.insertPostBodyJSON(ConstantsURL.DELETE_MATERIAL, reqEntity, new ResponseCallback<>(resListener), true, person);
    }


//    ==================================================成长会新格式============================

    //请求成长会个人数据

    public static void getGrownPersonData(ReqWalletSummary reqEntity,HttpTaskListener<RespGrownInfoEntity> resListener,Object person){

        // The request body is a ReqWalletSummary, so any change to that class also changes what
        // this growth data request sends.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_GROWN_DATA, reqEntity, new ResponseCallback<>(resListener), false, person);

    }


    //成长会个人列表
    public static void getGrownListData(ReqGrownInfoListEntity reqEntity, HttpTaskListener<RespGrownPersonalEntity> resListener, Object person){

        // Sends ReqGrownInfoListEntity and answers with RespGrownPersonalEntity, with the boolean
        // set to false like getGrownPersonData above.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_GROWN_INFO_LIST, reqEntity, new ResponseCallback<>(resListener), false, person);
    }



}
