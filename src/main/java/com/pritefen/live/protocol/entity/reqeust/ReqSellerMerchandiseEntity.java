/*
 * Pairs a user id with p, both stored unchanged by the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqSellerMerchandiseEntity extends BaseRequestEntity {
	public String userid;
	public int p;

	public ReqSellerMerchandiseEntity(String userid, int p) {
		this.userid = userid;
		this.p = p;
	}
}
