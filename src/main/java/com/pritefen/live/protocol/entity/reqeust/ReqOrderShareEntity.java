/*
 * Holds an order id and a merchandise id with no constructor, so both stay null until assigned
 * directly.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqOrderShareEntity extends BaseRequestEntity {
    /**
     * merchandiseid:938979707678269440
     */
    public String orderId;
    public String merchandiseId;
}
