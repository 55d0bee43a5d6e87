/*
 * Field holder for placing an order: address, order type, merchandise, pay type, encrypted pd,
 * referrers, coupon, live and video ids, int flags, gold, gift cards, sub-orders and a real-name
 * id. There is no constructor, so every field starts null or 0 until a caller assigns it. Two
 * non-static inner classes describe sub-order lines.
 */
package com.pritefen.live.protocol.entity.reqeust;

import java.util.ArrayList;
import java.util.List;

public class ReqPayOrderEntity extends BaseRequestEntity {

    /**
     * addressId : 1234
     * encryptPd : 3456278263524
     * liveId : 1
     * merchandiseId : [{"merchTypeId":"1234","quantity":"2","grouponId":"","grouponRuleId":""},{"merchTypeId":"1235","quantity":"1","grouponId":"","grouponRuleId":""}]
     * orderType : 1
     * payType : 1
     * videoId : 13
     */

    public String addressId;
    public String orderType;
    public int isAgree;//是否同意协议
    public int isSuperMemberMerchandise;//是否是超级品返的商品
    public String merchandiseId;//购买商品
    public int payType;
    public String encryptPd;
    public String recommendUserId;// 精选商品
    public String vipRecommendUserId;//超级会员推广位
    public String userCouponId; //商品优惠券ID
    public String liveId;//直播间
    public String videoId;//视频id
    public int orderSource;//	订单来源 0红点云直播订单 1 微博直播订单
    public String gold;//是否使用云朵
    public int isForeignGood;//是否是海淘商品 0否 1是 备案接口需要使用
    /**
     * giftCardIds ["21","22"]
     */
    public String giftCardIds;
    public String giftCardMoney;
    public String suborderListStr;
    public String realNameId;
    public String randomcode;


    public String getJOSN(ReqPayOrderEntity object) {
        ReqPayEntity reqPayEntity = new ReqPayEntity();
        reqPayEntity.addressid = object.addressId;
        reqPayEntity.ordertype = object.orderType;
        reqPayEntity.merchandiseid = object.merchandiseId;
        reqPayEntity.gift_card_ids = object.giftCardIds;
        reqPayEntity.gift_card_money = object.giftCardMoney;
        return "";
    }


    /**
     * This is a non-static inner class, so building one needs an enclosing ReqPayOrderEntity; its
     * package-private list starts as an empty ArrayList.
     */
    public class SuborderLists {
        List<SuborderList> list = new ArrayList<SuborderList>();
    }

    /**
     * One sub-order line. Its quantity is a String rather than an int, matching the quoted values
     * in the example above, and like SuborderLists it needs an enclosing instance.
     */
    public class SuborderList {

        /**
         * grouponRuleId :
         * grouponId :
         * quantity :
         * merchTypeId :
         */

        public String grouponId;
        public String grouponRuleId;
        public String merchTypeId;
        public String quantity;
    }
}
