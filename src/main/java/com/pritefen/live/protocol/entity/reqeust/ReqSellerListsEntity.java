/*
 * Adds no fields or behaviour to BaseRequestEntity.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqSellerListsEntity extends BaseRequestEntity {
	public ReqSellerListsEntity() {
	}
}
