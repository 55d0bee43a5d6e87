/*
 * Wraps one int price type for a home promotion request.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqHomePromotionEntity extends BaseRequestEntity {
    public int priceType;

    public ReqHomePromotionEntity(int priceType) {
        this.priceType = priceType;
    }
}
