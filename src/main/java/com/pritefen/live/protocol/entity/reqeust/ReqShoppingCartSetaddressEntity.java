/*
 * Wraps one address id, stored in the field address_id from the constructor's addressid argument.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 设置当前购物车收货地址
 * 
 *
 */
public class ReqShoppingCartSetaddressEntity extends BaseRequestEntity {
	public String address_id;
	public ReqShoppingCartSetaddressEntity(String addressid) {
		this.address_id = addressid;
	}
}
