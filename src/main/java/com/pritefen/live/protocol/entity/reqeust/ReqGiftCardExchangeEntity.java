/*
 * Wraps a coupon code for a gift card exchange, stored unchanged.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqGiftCardExchangeEntity extends BaseRequestEntity {
    public String couponCode;

    public ReqGiftCardExchangeEntity(String couponCode) {
        this.couponCode = couponCode;
    }
}
