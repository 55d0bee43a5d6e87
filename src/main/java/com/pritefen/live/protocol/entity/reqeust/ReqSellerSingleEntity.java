/*
 * Wraps a single seller id passed to the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqSellerSingleEntity extends BaseRequestEntity {

	public String sellerid;

	public ReqSellerSingleEntity(String sellerid) {
		this.sellerid = sellerid;
	}
}
