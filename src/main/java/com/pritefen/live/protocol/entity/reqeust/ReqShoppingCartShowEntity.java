/*
 * Holds one integer, remove_invalid, copied from the constructor's remove argument.
 */
package com.pritefen.live.protocol.entity.reqeust;

/** 一次性显示购物车 */
public class ReqShoppingCartShowEntity extends BaseRequestEntity {
 public int remove_invalid;
 public ReqShoppingCartShowEntity(int remove) {
	this.remove_invalid = remove;
 }
}
