/*
 * Requests gift card details by user coupon id and page p; the page size is fixed at the string
 * "10", not an int.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqGiftCardDetailEntity extends BaseRequestEntity {
    private String usercouponId;
    private int p;
    private String size;

    public ReqGiftCardDetailEntity (String usercouponId, int p){
        this.usercouponId = usercouponId;
        this.p = p;
        this.size = "10";
    }
}
