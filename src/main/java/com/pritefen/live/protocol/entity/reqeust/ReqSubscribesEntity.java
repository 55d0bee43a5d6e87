/*
 * Wraps one subscriber id, set by the constructor and stored unchanged.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqSubscribesEntity extends BaseRequestEntity {
	public String subscriberId;

	public ReqSubscribesEntity(String subscriberId) {
		this.subscriberId = subscriberId;
	}
}
