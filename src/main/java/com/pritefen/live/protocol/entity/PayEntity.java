/*
 * Carries payment parameters (app id, partner id, prepay id, extended, nonce, timestamp and sign),
 * plus an optional order id and a toWeixin value.
 */
package com.pritefen.live.protocol.entity;

public class PayEntity {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String extended;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    public String orderId;
    public String toWeixin;


    /**
     * Stores each value exactly as passed, with no null or empty checks, and leaves orderId and
     * toWeixin null.
     */
    public PayEntity(String appId, String partnerId, String prepayId, String extended, String nonceStr, String timeStamp, String sign) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.extended = extended;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;
    }


    /**
     * Same as the seven-argument constructor but also stores orderId; toWeixin stays null under
     * both constructors.
     */
    public PayEntity(String appId, String partnerId, String prepayId, String extended, String nonceStr, String timeStamp, String sign,String orderId) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.extended = extended;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;
        this.orderId = orderId;
    }
}
