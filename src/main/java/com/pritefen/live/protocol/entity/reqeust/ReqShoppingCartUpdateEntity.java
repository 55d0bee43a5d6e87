/*
 * Pairs a merchtypeid with an integer num, both stored unchanged; the constructor does not check
 * num's range.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 更新商品详情数量
 * */
public class ReqShoppingCartUpdateEntity extends BaseRequestEntity {

	public String merchtypeid;
	public int num;
	public ReqShoppingCartUpdateEntity(String merchtypeid,int num) {
		this.merchtypeid = merchtypeid;
		this.num = num;
	}

}
