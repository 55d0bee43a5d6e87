/*
 * Wraps one order id, stored in a public field by the only constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqOrderMerchandiseEntity extends BaseRequestEntity{
    public String orderId;
    public ReqOrderMerchandiseEntity(String orderid){
        this.orderId = orderid;
    }
}
