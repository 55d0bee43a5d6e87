/*
 * Holds a private key string and a coupon type int; the single constructor sets both, and nothing
 * else in this class reads them.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description:领取优惠券
 */
public class ReqReceiverCouponEntity extends BaseRequestEntity{
    /**
     *双红包： 8
     *超级品返大额优惠券：5
     *超级品返： 1
     * 新人券： 2
     * 红包： 3
     * 6:服务费优惠券
     */

    private String key;
    private int couponType;
    public ReqReceiverCouponEntity(String key, int couponType) {
        this.key = key;
        this.couponType = couponType;
    }

}
