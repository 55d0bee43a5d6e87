/*
 * Coupon detail request by coupon id, type and dateline, with page number p; the constructor sets
 * no page size.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 优惠券明细
 */
public class ReqCouponcodedetailntity extends BaseRequestEntity {
    public String couponid;
    public String type;
    public String dateline;
    public int p;
    public ReqCouponcodedetailntity(String couponid,String type,String dateline,int p) {
        this.couponid = couponid;
        this.type = type;
        this.dateline = dateline;
        this.p = p;

    }
}
