/*
 * Compensation status query by order id and sub-order id, both private and set once.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqCompensateStatusEntity extends BaseRequestEntity {
    private String orderId;
    private String suborderId;

    public ReqCompensateStatusEntity(String orderId, String suborderId) {
        this.orderId = orderId;
        this.suborderId = suborderId;
    }
}
