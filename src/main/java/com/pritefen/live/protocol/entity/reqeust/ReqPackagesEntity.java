/*
 * Wraps one order id, set by the constructor, for a logistics query.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 物流信息
 */
public class ReqPackagesEntity extends BaseRequestEntity{
    public String orderId;
    public ReqPackagesEntity(String orderId){
        this.orderId = orderId;
    }
}
