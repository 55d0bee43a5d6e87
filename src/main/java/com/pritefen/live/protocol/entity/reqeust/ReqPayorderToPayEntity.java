/*
 * Holds the order id, an int pay type and an encrypted pd string for retrying payment; the single
 * constructor sets all three.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 重新支付接口
 */
public class ReqPayorderToPayEntity extends BaseRequestEntity{
    /**
     * paytype: 1 //微信支付
     * encryptPd: fffxxx202px2
     */

    public String orderId;
    public int payType;
    public String encryptPd;

    public ReqPayorderToPayEntity(String orderId, int payType, String encryptPd) {
        this.orderId = orderId;
        this.payType = payType;
        this.encryptPd = encryptPd;
    }
}
