package com.pritefen.live.protocol;

import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.entity.RespProductDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCategoryContentEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCategoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqFloorListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGoldAmount;
import com.pritefen.live.protocol.entity.reqeust.ReqHomePromotionEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqHomeRecommendEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqHomeSearchEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteCodeBindEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteCodeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqListPCDEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqOrderMerchandiseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPassWordEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPasswordMobileCode;
import com.pritefen.live.protocol.entity.reqeust.ReqPasswordMobileVerify;
import com.pritefen.live.protocol.entity.reqeust.ReqProductDetail;
import com.pritefen.live.protocol.entity.reqeust.ReqProductSubscribeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPromotionEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqReceiverCouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRecommendMerchandiseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRecommendToYouEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRightsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShareMerchandiseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartCheckEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartCountEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartOrderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartPushEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartRemoveEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartSelectEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartSetaddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartShowEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartUpdateEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSubjectEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUserCenterGalleryEntity;
import com.pritefen.live.protocol.entity.resp.BaseResp;
import com.pritefen.live.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.live.protocol.entity.resp.ResClassificationContentBean;
import com.pritefen.live.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.live.protocol.entity.resp.ResClassificationEntity;
import com.pritefen.live.protocol.entity.resp.ResFloorEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseProductSubscribeEntity;
import com.pritefen.live.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseShareMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingCartCountEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingCheckEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingCheckSubmitEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingOrderEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingPushEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingRemoveEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingSelectEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingSetaddressEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingShowEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingUpdateEntity;
import com.pritefen.live.protocol.entity.resp.RespDeliveryIntro;
import com.pritefen.live.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.live.protocol.entity.resp.RespHomeHeadEntity;
import com.pritefen.live.protocol.entity.resp.RespHomeSearchEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteCodeBindEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteCodeEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteShareEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveTimeline;
import com.pritefen.live.protocol.entity.resp.RespNewProductEntity;
import com.pritefen.live.protocol.entity.resp.RespPassWordEntity;
import com.pritefen.live.protocol.entity.resp.RespPasswordCode;
import com.pritefen.live.protocol.entity.resp.RespPracticeSelectionProgressEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.live.protocol.entity.resp.RespPromotionEntity;
import com.pritefen.live.protocol.entity.resp.RespReceiverCouponEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.live.protocol.entity.resp.RespRightsCalculatorEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionRightsEntity;
import com.pritefen.live.protocol.entity.resp.RespSubjectEntity;
import com.pritefen.live.protocol.entity.resp.RespUserCenterGalleryEntity;

/**
 * Each method here is a stateless static wrapper. It pairs one ConstantsURL endpoint with a
 * request entity and wraps the listener in a ResponseCallback of the same type argument. The tag
 * is passed through to RequestInsert unchanged. The response type is all that tells apart several
 * methods that share an endpoint, so keep it when copying a method.
 */
public class RequestHandler {

    /**
     * 赠送 分享
     * @param listener
     */
    public static void orderMerchandiseShare(ReqOrderMerchandiseEntity req,
                                             HttpTaskListener<ReseOrderMerchandiseEntity> listener, Object tag) {

        // Despite the payorder endpoint, this goes through insertTask, not the insertJSONTask used
        // by the shopping-cart calls, and passes false.
        RequestInsert.insertTask(ConstantsURL.PAYORDER_SHAREMERCHANDISES, req,
                new ResponseCallback<ReseOrderMerchandiseEntity>(listener), false, tag);

    }

    /**
     * 领取优惠卷
     */
    public static void  receiverCoupon(ReqReceiverCouponEntity req,
                                           HttpTaskListener<RespReceiverCouponEntity> listener, Object tag){
        // Coupon receiving passes true, unlike the neighbouring share call, which passes false.
        RequestInsert.insertTask(ConstantsURL.RECEIVER_COUPON, req,
                new ResponseCallback<RespReceiverCouponEntity>(listener), true, tag);
    }

    /**
     * 设置支付密码
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void setPassWord(ReqPassWordEntity request,
                                   HttpTaskListener<RespPassWordEntity> listener, Object tag) {
        // setPassWord and verifyPassWord share both request and response types. Only the endpoint
        // constant separates setting a password from checking one, so a wrong constant still
        // compiles.
        RequestInsert.insertTask(ConstantsURL.SET_PASSWORD, request, new ResponseCallback<RespPassWordEntity>(listener), true, tag);
    }

    /**
     * 校验支付密码
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void verifyPassWord(ReqPassWordEntity request,
                                      HttpTaskListener<RespPassWordEntity> listener, Object tag) {
        RequestInsert.insertTask(ConstantsURL.VERIFY_PASSWORD, request, new ResponseCallback<RespPassWordEntity>(listener), true, tag);
    }

    /**
     * 获取购物车商品数量
     */
    public static void shoppingcartCount(ReqShoppingCartCountEntity req,
                                         HttpTaskListener<ReseShoppingCartCountEntity> listener, Object tag) {

        // All shopping-cart calls go through insertJSONTask, while most other calls here use
        // insertTask. Keep a new cart call on the same entry point as these. The fourth argument
        // is false here and in shoppingcartShow, and true in the other cart calls.
        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_COUNT, req,
                new ResponseCallback<ReseShoppingCartCountEntity>(listener), false, tag);
    }
    /**
     * 推入待选购的商品
     */
    public static void shoppingcartPush(ReqShoppingCartPushEntity req,
                                        HttpTaskListener<ReseShoppingPushEntity> listener, Object tag) {

        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_PUSH, req,
                new ResponseCallback<ReseShoppingPushEntity>(listener), true, tag);
    }
    /**
     * 购物车商品展示
     */
    public static void shoppingcartShow(ReqShoppingCartShowEntity req,
                                        HttpTaskListener<ReseShoppingShowEntity> listener, Object tag) {

        // Like shoppingcartCount, this passes false as the fourth argument. The cart calls that
        // change the cart or order from it pass true.
        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_SHOW, req,
                new ResponseCallback<ReseShoppingShowEntity>(listener), false, tag);
    }
    /**
     * 选中购物车商品
     */
    public static void shoppingcartSelect(ReqShoppingCartSelectEntity req,
                                          HttpTaskListener<ReseShoppingSelectEntity> listener, Object tag) {

        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_SELECT, req,
                new ResponseCallback<ReseShoppingSelectEntity>(listener), true, tag);
    }
    /**
     * 删除购物车商品
     */
    public static void shoppingcartRemove(ReqShoppingCartRemoveEntity req,
                                          HttpTaskListener<ReseShoppingRemoveEntity> listener, Object tag) {

        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_REMOVE, req,
                new ResponseCallback<ReseShoppingRemoveEntity>(listener), true, tag);
    }
    /**
     * 更新购物车商品
     */
    public static void shoppingcartUpdate(ReqShoppingCartUpdateEntity req,
                                          HttpTaskListener<ReseShoppingUpdateEntity> listener, Object tag) {

        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_UPDATE, req,
                new ResponseCallback<ReseShoppingUpdateEntity>(listener), true, tag);
    }
    /**
     * 设置收货地址
     */
    public static void shoppingcartAddress(ReqShoppingCartSetaddressEntity req,
                                           HttpTaskListener<ReseShoppingSetaddressEntity> listener, Object tag) {

        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_SETADDRESS, req,
                new ResponseCallback<ReseShoppingSetaddressEntity>(listener), true, tag);
    }
    /**
     * 检查购物车的所有商品
     */
    public static void shoppingcartCheck(ReqShoppingCartCheckEntity req,
                                         HttpTaskListener<ReseShoppingCheckEntity> listener, Object tag) {

        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_CHECK, req,
                new ResponseCallback<ReseShoppingCheckEntity>(listener), true, tag);
    }

    /**
     * 检查购物车的所有商品 对应Submittag
     */
    public static void shoppingcartCheckSubmit(ReqShoppingCartCheckEntity req,
                                           HttpTaskListener<ReseShoppingCheckSubmitEntity> listener, Object tag) {

        // This sends to the same SHOPPINGCART_CHECK endpoint, with the same request type and the
        // same fourth argument, as shoppingcartCheck. Only the response type differs, so a caller
        // picks one of the two methods by the listener type it needs.
        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_CHECK, req,
                new ResponseCallback<ReseShoppingCheckSubmitEntity>(listener), true, tag);
    }
    /**
     * 购物车下单
     */
    public static void shoppingcartOrder(ReqShoppingCartOrderEntity req,
                                         HttpTaskListener<ReseShoppingOrderEntity> listener, Object tag) {

        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_ORDER, req,
                new ResponseCallback<ReseShoppingOrderEntity>(listener), true, tag);
    }
    /**
     * 验证是否是有效的邀请码
     * @param request
     * @param listener
     * @param tag
     */
    public static void inviteCodeCheck(
            ReqInviteCodeEntity request, HttpTaskListener<RespInviteCodeEntity> listener,
            Object tag) {
        // Checking a code and binding it use different request and response types, so a check
        // result cannot be passed where a bind result is expected. Both pass true.
        RequestInsert.insertTask(ConstantsURL.INVITE_CODE, request, new ResponseCallback<RespInviteCodeEntity>(
                listener), true, tag);
    }
    /**
     * 绑定上邀请码
     * @param request
     * @param listener
     * @param tag
     */
    public static void inviteCodeBinder(
            ReqInviteCodeBindEntity request, HttpTaskListener<RespInviteCodeBindEntity> listener,
            Object tag) {
        RequestInsert.insertTask(ConstantsURL.INVITE_BINDER, request, new ResponseCallback<RespInviteCodeBindEntity>(
                listener), true, tag);
    }
    /**
     * 用户中心获取信息
     * @param request
     * @param listener
     * @param tag
     */
    public static void  UserCenterGallery(
            ReqUserCenterGalleryEntity request, HttpTaskListener<RespUserCenterGalleryEntity>
            listener,Object tag){
        // The user-centre gallery goes to INVITE_CENTER_INFO, the same invite endpoint family as
        // the code calls, but passes false.
        RequestInsert.insertTask(ConstantsURL.INVITE_CENTER_INFO,request,
                new ResponseCallback<RespUserCenterGalleryEntity>(listener),false,tag);
    }
    /**
     * 分享  或者  保存二维码
     * @param request
     * @param listener
     * @param tag
     */
    public static void InviteCodeShare(
            ReqInviteShareEntity request, HttpTaskListener<RespInviteShareEntity> listener,
            Object tag) {
        // Sharing and saving the QR code both go through this single call and endpoint. Any
        // difference between them has to be carried in the request entity.
        RequestInsert.insertTask(ConstantsURL.INVITE_SHARE, request, new ResponseCallback<RespInviteShareEntity>(
                listener), false, tag);
    }

    /**
     * 测试获取商品详情
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void testProductDetail(
            ReqGoldAmount request, HttpTaskListener<RespProductDetailEntity> listener,
            Object tag) {
        // Unlike every other method, this one uses a literal URL rather than a ConstantsURL entry,
        // so changes to ConstantsURL do not reach it. It also takes ReqGoldAmount, not the
        // ReqProductDetail used by getProductDetail, even though both return
        // RespProductDetailEntity.
        RequestInsert.insertTask("http://203.0.113.10:18080/mockjsdata/1/merchandise/queryAppDetail", request, new ResponseCallback<RespProductDetailEntity>(
                listener), false, tag);
    }

    /**
     * 获取商品详情
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void getProductDetail(
            ReqProductDetail request, HttpTaskListener<RespProductDetailEntity> listener,
            Object tag) {
        RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL, request, new ResponseCallback<RespProductDetailEntity>(
                listener), false, tag);
    }

    /**
     * 获取促销商品列表
     *
     * @param req
     * @param listener
     * @param tag
     */
    public static void promotionProductList(ReqHomePromotionEntity req, HttpTaskListener<RespPromotionEntity> listener, Object tag) {
        // promotionProductList and promotionSecondList use different endpoints, request types and
        // response types, and differ in the fourth argument (false here, true there).
        RequestInsert.insertTask(ConstantsURL.PROMOTION_LIST, req,
                new ResponseCallback<RespPromotionEntity>(listener), false, tag);
    }


    /**
     * 获取首页精选列表的列表
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void homeSubjectList(
            ReqSubjectEntity request, HttpTaskListener<RespSubjectEntity> listener,
            Object tag) {
        RequestInsert.insertTask(ConstantsURL.HOME_SUBJECT_LIST, request, new ResponseCallback<RespSubjectEntity>(
                listener), true, tag);
    }

    /**
     * 获取首页直播头部内容
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void homeHead(ReqNullEntity request, HttpTaskListener<RespHomeHeadEntity> listener,
                                Object tag) {
        RequestInsert.insertTask(ConstantsURL.HEAD_HOME, request,
                new ResponseCallback<RespHomeHeadEntity>(listener), true, tag);
    }

    /**
     * 获取首页推荐商品
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void homeRecommendList(
            ReqHomeRecommendEntity request, HttpTaskListener<RespNewProductEntity> listener,
            Object tag) {
        RequestInsert.insertTask(ConstantsURL.HOME_RECOMMNEND, request, new ResponseCallback<RespNewProductEntity>(
                listener), true, tag);
    }

    /**
     * 请求上拉楼层列表
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void homeUpFloorList(
            ReqFloorListEntity request, HttpTaskListener<ResFloorEntity> listener,
            Object tag) {

        // homeUpFloorList and homeDownFloorList take and return identical types. Only UP_FLOOR
        // versus DOWN_FLOOR sets the direction, and a swapped constant compiles without complaint.
        RequestInsert.insertTask(ConstantsURL.UP_FLOOR, request, new ResponseCallback<ResFloorEntity>(listener), true, tag);
    }

    /**
     * 请求下拉楼层列表
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void homeDownFloorList(
            ReqFloorListEntity request, HttpTaskListener<ResFloorEntity> listener,
            Object tag) {
        RequestInsert.insertTask(ConstantsURL.DOWN_FLOOR, request, new ResponseCallback<ResFloorEntity>(listener), true, tag);
    }

    /**
     * 分类列表
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void categoryList(ReqCategoryEntity request,
                                    HttpTaskListener<ResCategoryListEntity> listener,
                                    Object tag) {
        RequestInsert.insertTask(ConstantsURL.CATEGORY_LIST, request, new ResponseCallback<ResCategoryListEntity>(listener), false, tag);
    }

    /**
     * 首页跑马灯和直播视频
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void homelivetimeline(
            ReqNullEntity request, HttpTaskListener<RespLiveTimeline> listener,
            Object tag) {
        // This is the only method that goes through insertPostBodyJSON. The other ReqNullEntity
        // calls (homeHead, getClassificationList, updateJPushId) use insertTask.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_TIMELINE, request, new
                ResponseCallback<RespLiveTimeline>(listener), true, tag);
    }

    /**
     * 获取新的分类列表
     * @param request
     * @param listener
     * @param tag
     */
    public static void getClassificationList(ReqNullEntity request,
                                             HttpTaskListener<ResClassificationEntity> listener, Object tag) {
        RequestInsert.insertTask(ConstantsURL.CLASSIFICATION_LIST, request, new ResponseCallback<ResClassificationEntity>(listener), false, tag);
    }

    /**
     * 获取分类内容
     * @param request
     * @param listener
     * @param tag
     */
    public static void getClassificationContent(ReqCategoryContentEntity request,
                                                HttpTaskListener<ResClassificationContentEntity> listener, Object tag) {
        RequestInsert.insertTask(ConstantsURL.CLASSIFICATION_CONTENT_LIST, request, new ResponseCallback<ResClassificationContentEntity>(listener), false, tag);
    }
    /**
     * 获取推荐内容
     * @param request
     * @param listener
     * @param tag
     */
    public static void getRecommendToYouContent(ReqRecommendToYouEntity request,
                                                HttpTaskListener<ResClassificationContentEntity> listener, Object tag) {
        // This shares ResClassificationContentEntity with getClassificationContent but uses its
        // own endpoint and passes true where that method passes false.
        RequestInsert.insertTask(ConstantsURL.RECOMMEND_TO_YOU_CONTENT, request, new ResponseCallback<ResClassificationContentEntity>(listener), true, tag);
    }


    /**
     * 获取信息精选权益
     * @param request
     * @param listener
     * @param tag
     */
    public static void getSelectionRightsInfo(ReqRightsEntity request,
                                              HttpTaskListener<RespSelectionRightsEntity> listener, Object tag) {
        // The four rights methods from here down all take ReqRightsEntity and pass false. Each is
        // tied to its own endpoint and response type, so a request built for one can be reused for
        // the others.
        RequestInsert.insertTask(ConstantsURL.SELECTION_RIGHTS_INFO, request, new ResponseCallback<RespSelectionRightsEntity>(listener), false, tag);
    }

    /**
     * 获取专属权益信息
     * @param request
     * @param listener
     * @param tag
     */
    public static void getExclusiveMemberInfo(ReqRightsEntity request,
                                              HttpTaskListener<RespExclusiveMemberRightsEntity> listener, Object tag) {
        RequestInsert.insertTask(ConstantsURL.EXCLUSIVE_MEMBER_RIGHTS_INFO, request, new ResponseCallback<RespExclusiveMemberRightsEntity>(listener), false, tag);
    }

    /**
     * 获取我的会员权采成本计算
     * @param request
     * @param listener
     * @param tag
     */
    public static void getExclusiveCalculatorInfo(ReqRightsEntity request,
                                                  HttpTaskListener<RespRightsCalculatorEntity> listener, Object tag) {
        RequestInsert.insertTask(ConstantsURL.EXCLUSIVE_MEMBER_RIGHTS_CALCULAOR_INFO, request, new ResponseCallback<RespRightsCalculatorEntity>(listener), false, tag);
    }

    /**
     * 获取修正精选进度数据
     * @param request
     * @param listener
     * @param tag
     */
    public static void getPracticeSelectionProgress(ReqRightsEntity request,
                                                    HttpTaskListener<RespPracticeSelectionProgressEntity> listener, Object tag) {
        RequestInsert.insertTask(ConstantsURL.PRACTICE_SELECTION_PROGRESS, request, new ResponseCallback<RespPracticeSelectionProgressEntity>(listener), false, tag);
    }



    /**
     * 获取新的分类列表
     *
     * @param req
     * @param listener
     * @param tag
     */
    public static void classificationContent(ReqCategoryEntity req, HttpTaskListener<ResClassificationContentBean> listener, Object tag) {
        // This uses the same CATEGORY_LIST endpoint and request type as categoryList, but hands
        // the reply to a ResClassificationContentBean listener. It does not use
        // CLASSIFICATION_LIST, even though the javadoc matches getClassificationList.
        RequestInsert.insertTask(ConstantsURL.CATEGORY_LIST, req,
                new ResponseCallback<ResClassificationContentBean>(listener), false, tag);
    }

    /**
     * 获取tabId下的商品列表
     *
     * @param req
     * @param listener
     * @param tag
     */
    public static void promotionSecondList(ReqPromotionEntity req, HttpTaskListener<RespNewProductEntity> listener, Object tag) {
        // The tab's product list reuses RespNewProductEntity, the same response type as
        // homeRecommendList.
        RequestInsert.insertTask(ConstantsURL.PROMOTION_LIST_SECOND, req,
                new ResponseCallback<RespNewProductEntity>(listener), true, tag);
    }

    /**
     * 预订接口
     * @param request
     * @param listener
     * @param tag
     */
    public static void productSubscribe(
            ReqProductSubscribeEntity request, HttpTaskListener<ReseProductSubscribeEntity> listener,
            Object tag) {

        // This is the only call that passes no boolean before the tag, so it reaches a different
        // insertTask overload than its siblings. Adding a flag here switches the overload.
        RequestInsert.insertTask(ConstantsURL.PRODUCT_SUBSCRIBE, request, new ResponseCallback<ReseProductSubscribeEntity>(
                listener), tag);
    }

    /**
     * 获取商品详情H5页面
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void productDetailPage(String id,
                                         ReqGoldAmount request,
                                         HttpTaskListener<RespProductDetailPageEntity> listener,
                                         Object tag) {
        // The id is appended straight onto PRODUCT_DETAIL_H5 with no separator, so the constant
        // must end where an id can follow. A null id is concatenated as the text "null" rather
        // than failing. The request entity is still sent alongside the built URL.
        RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL_H5 + id, request, new ResponseCallback<RespProductDetailPageEntity>(listener), false, tag);
    }

    /**
     * 首页商品搜索
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void homeProductSearch(ReqHomeSearchEntity request, HttpTaskListener<RespHomeSearchEntity> listener,
                                         Object tag) {
        RequestInsert.insertTask(ConstantsURL.HOME_PRODUCT_SEARCH, request,
                new ResponseCallback<RespHomeSearchEntity>(listener), false, tag);
    }

    /**
     * 更新推送编号
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void updateJPushId(ReqNullEntity request, HttpTaskListener<BaseResp> listener, Object tag) {
        // The request is a ReqNullEntity and the reply is the bare BaseResp, so the listener only
        // gets the common response fields.
        RequestInsert.insertTask(ConstantsURL.UPDATE_JPUSHID, request,
                new ResponseCallback<BaseResp>(listener), true, tag);
    }

    /**
     * 获取修改密码的手机验证码
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void getPasswordMobileCode(ReqPasswordMobileCode request, HttpTaskListener<RespPasswordCode> listener,
                                             Object tag) {
        // The get-code and verify-code calls both return RespPasswordCode and pass false. Only the
        // request type and endpoint separate them.
        RequestInsert.insertTask(ConstantsURL.MODIFY_MOBILE_CODE, request,
                new ResponseCallback<RespPasswordCode>(listener), false, tag);
    }

    /**
     * 校验修改密码的手机验证码
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void verifyPasswordMobileCode(ReqPasswordMobileVerify request,
                                                HttpTaskListener<RespPasswordCode> listener, Object tag) {
        RequestInsert.insertTask(ConstantsURL.MODIFY_CONFIRM_MOBILE_CODE, request,
                new ResponseCallback<RespPasswordCode>(listener), false, tag);
    }

    /**
     * 获取商品分享内容
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void shareGetmerchandiseshareitem(ReqShareMerchandiseEntity request,
                                                    HttpTaskListener<ReseShareMerchandiseEntity> listener, Object tag) {
        RequestInsert.insertTask(ConstantsURL.SHARE_GETMERCHANDISESHAREITEM, request,
                new ResponseCallback<ReseShareMerchandiseEntity>(listener), false, tag);
    }

    /**
     * 推荐商品
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void recommend_merchandise(ReqRecommendMerchandiseEntity request,
                                             HttpTaskListener<ReseRecommendMerchandiseEntity> listener, Object tag) {
        // This method and the two after it all send ReqRecommendMerchandiseEntity to
        // RECOMMEND_MERCHANDISE with true. They differ only in the response type each page
        // expects. Changing the endpoint here does not move the order-page or search-page
        // variants.
        RequestInsert.insertTask(ConstantsURL.RECOMMEND_MERCHANDISE, request,
                new ResponseCallback<ReseRecommendMerchandiseEntity>(listener), true, tag);
    }

    /**
     * 推荐商品（订单页）
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void recommend_merchandise_order(ReqRecommendMerchandiseEntity request,
                                                   HttpTaskListener<RespRecommendMerchandiseNewEntity> listener, Object tag) {
        // This is the same request and endpoint as recommend_merchandise, but the reply is typed
        // as RespRecommendMerchandiseNewEntity for the order page.
        RequestInsert.insertTask(ConstantsURL.RECOMMEND_MERCHANDISE, request,
                new ResponseCallback<RespRecommendMerchandiseNewEntity>(listener), true, tag);
    }

    /**
     * 推荐商品（搜索页）
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void recommendMerchandiseSearch(ReqRecommendMerchandiseEntity request,
                                                  HttpTaskListener<ResCategoryListEntity> listener, Object tag) {
        // This is the same request and endpoint again, typed as ResCategoryListEntity for the
        // search page. That is also the response type of categoryList.
        RequestInsert.insertTask(ConstantsURL.RECOMMEND_MERCHANDISE, request,
                new ResponseCallback<ResCategoryListEntity>(listener), true, tag);
    }

    /**
     * 获取商品详情的 商品运送范围
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void getProductDetailDeliveryArea(ReqListPCDEntity request, HttpTaskListener<RespDeliveryIntro> listener, Object tag){

        // The delivery-area lookup takes a ReqListPCDEntity and passes false, like
        // getProductDetail.
        RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL_DELIVERY_INFO, request,
                new ResponseCallback<RespDeliveryIntro>(listener), false, tag);

    }
}
