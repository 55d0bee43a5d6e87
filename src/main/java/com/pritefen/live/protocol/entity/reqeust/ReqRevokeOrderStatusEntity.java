/*
 * Wraps a single order id, taken from the constructor's id argument.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqRevokeOrderStatusEntity extends BaseRequestEntity {

	public String orderId;
	
	public ReqRevokeOrderStatusEntity(String id){
		this.orderId = id;
	}
}
