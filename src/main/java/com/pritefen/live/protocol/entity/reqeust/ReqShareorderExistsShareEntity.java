/*
 * Carries an order id, an express id and a merchandise id, taken in that order from the
 * constructor's orderid, expressId and merchid arguments.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqShareorderExistsShareEntity extends BaseRequestEntity {
	public String orderId;
	public String expressId;
	public String merchandiseId;
	
	public ReqShareorderExistsShareEntity(String orderid, String expressId, String merchid) {
		this.orderId = orderid;
		this.expressId = expressId;
		this.merchandiseId = merchid;
	}
}
