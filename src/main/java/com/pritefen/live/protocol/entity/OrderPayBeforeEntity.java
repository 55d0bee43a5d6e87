/*
 * Bundles a pay request with where the payment started from and, when started from the order list,
 * the order id.
 */
package com.pritefen.live.protocol.entity;

import com.pritefen.live.protocol.entity.reqeust.ReqPayTradeOrderEntity;

public class OrderPayBeforeEntity {
    public ReqPayTradeOrderEntity entity;
    public int fromOder; //0=从订单列表页进来的、1=确认支付订单页进来的
    public String orderId; //订单列表页进来必填
}
