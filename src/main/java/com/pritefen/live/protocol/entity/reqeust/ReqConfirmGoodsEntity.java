/*
 * Confirm-receipt request carrying the order id and a status string.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 确认收货
 */
public class ReqConfirmGoodsEntity extends BaseRequestEntity {
    public String orderid;
    public String status;

    public ReqConfirmGoodsEntity ( String orderid, String status) {
        this.orderid = orderid;
        this.status = status;
    }
}
