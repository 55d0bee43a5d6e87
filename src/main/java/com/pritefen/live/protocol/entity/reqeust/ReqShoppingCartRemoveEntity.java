/*
 * Wraps one merchtypeid of the item to remove, set by the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 商品移除购物车
 * */
public class ReqShoppingCartRemoveEntity extends BaseRequestEntity {
	public String merchtypeid;
	public ReqShoppingCartRemoveEntity(String merchtypeid) {
		this.merchtypeid = merchtypeid;
	}
}
