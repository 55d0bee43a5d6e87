/*
 * Declares no fields of its own beyond those of BaseRequestEntity.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 获取购物车数量
 * */
public class ReqShoppingCartCountEntity extends BaseRequestEntity {
	public ReqShoppingCartCountEntity() {
	}
}
