/*
 * Wraps one order id, set by the constructor, for an order detail query.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 订单详情
 */
public class ReqPayorderDetailEntity extends BaseRequestEntity{
    public String orderId;

    public ReqPayorderDetailEntity(String orderId) {
        this.orderId = orderId;
    }
}
