package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 合并支付交易下单
 */
public class ReqPayTradeOrderEntity extends BaseRequestEntity{

    /**
     * addressId : 123456            【地址ID】
     * userCouponId : 321            【商品折扣券（使用优惠券传，不使用不传或传""）】
     * recommendUserId :             【精选商品推荐人ID】
     * suborderListStr : [{"merchTypeId":"956168258113368064","quantity":"2"}]
     * giftCardIds : [956168258113368064,956168258113368096]【礼卡ID】
     * giftCardMoney : ["20","30"]【礼卡金额】
     * orderType : recommend     【订单类型】
     * merchandiseId : 956168258113368064  【商品详情接口参数类型】
     */

    public String addressId;
    /**
     * There is no constructor, so every field starts null until the caller sets it.
     * suborderListStr, giftCardIds and giftCardMoney carry JSON array text as Strings.
     */
    public String userCouponId;
    public String recommendUserId;
    public String suborderListStr;
    public String giftCardIds;
    public String giftCardMoney;
    public String orderType;
    public String merchandiseId;

}
