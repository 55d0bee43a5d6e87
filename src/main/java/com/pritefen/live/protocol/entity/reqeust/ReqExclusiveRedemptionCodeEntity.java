/*
 * Wraps one redemption code string for a request, stored as given.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqExclusiveRedemptionCodeEntity extends BaseRequestEntity {
    public String code;

    public ReqExclusiveRedemptionCodeEntity(String code) {
        this.code = code;
    }
}
