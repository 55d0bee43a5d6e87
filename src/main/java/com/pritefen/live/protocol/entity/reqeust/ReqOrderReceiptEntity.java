/*
 * Holds one order id in a private field, set only by the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 收货
 */
public class ReqOrderReceiptEntity extends BaseRequestEntity{

    private String orderId;
    public ReqOrderReceiptEntity(String orderid){
        orderId = orderid;
    }
}
