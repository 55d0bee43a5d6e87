/*
 * Coupon list request: expire is passed through as given, p is the page, and the constructor fixes
 * size at 20.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 优惠券列表
 */
public class ReqCouponcodeEntity extends BaseRequestEntity {
    public String expire;
    public int p;
    public int size;

    public ReqCouponcodeEntity(String expire,int p) {
        this.expire = expire;
        this.p=p;
        this.size = 20;
    }
}
