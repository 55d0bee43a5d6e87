/*
 * Wraps a single order id string for a request, stored as given.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqFirstordersendEntity extends BaseRequestEntity {
    public String orderid;

    public  ReqFirstordersendEntity(String orderid){
        this.orderid = orderid;
    }
}
