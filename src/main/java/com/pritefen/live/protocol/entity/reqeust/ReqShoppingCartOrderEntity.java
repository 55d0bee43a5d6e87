/*
 * Declares no fields of its own beyond those of BaseRequestEntity.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 获取购物车分享订单
 * */
public class ReqShoppingCartOrderEntity extends BaseRequestEntity {
    public ReqShoppingCartOrderEntity() {
    }
}
