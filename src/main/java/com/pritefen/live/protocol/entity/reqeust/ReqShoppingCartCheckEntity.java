/*
 * Declares no fields of its own beyond those of BaseRequestEntity.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 获取结算结果
 * */
public class ReqShoppingCartCheckEntity extends BaseRequestEntity {

	public ReqShoppingCartCheckEntity() {
	}
}
