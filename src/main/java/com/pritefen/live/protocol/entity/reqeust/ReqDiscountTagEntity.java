/*
 * Carries a coupon tag id with a caller-chosen page number p and page size; the constructor copies
 * all three unchanged.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqDiscountTagEntity extends BaseRequestEntity {
    public String couponTagId;
    public int size;
    public int p;

    public ReqDiscountTagEntity(String couponTagId, int size, int p) {
        this.couponTagId = couponTagId;
        this.size = size;
        this.p = p;
    }
}
