/*
 * Cart checkout holder with no constructor. merchTypes, encryptPd, the coupon, gold and gift card
 * fields are Strings left null until set, and payType is an int that defaults to 0.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 购物车
 */
public class ReqPayOrderCarEntity extends BaseRequestEntity {

    /**
     * {"merchTypes":[{"merchtypeid":"1234","number":1},{"merchtypeid":"1234","number":2}],
     * "payType":"1","encryptPd":"3456278263524","couponId":"330557892670345216"}
     */
    public String merchTypes;
    public int payType;
    public String encryptPd;
    public String couponId;
    public String gold;
    /**
     * giftCardIds ["21","22"]
     */
    public String giftCardIds;
    public String giftCardMoney;
    public String randomcode;
}
