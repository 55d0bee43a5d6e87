/*
 * Holds one private sub-order id; the no-argument constructor leaves it null, and the other
 * constructor sets it.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description:  未支付原因
 */
public class ReqPayReasonEntity extends BaseRequestEntity {
    /**
     * suborderid : 257
     */
    private String suborderId;

    public ReqPayReasonEntity() {}

    public ReqPayReasonEntity(String suborderId) {
        this.suborderId = suborderId;
    }
}
