/*
 * Holds the integers p and size, copied unchanged from the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqSubscribersEntity extends BaseRequestEntity {
	public int p;
	public int size;
	
	public ReqSubscribersEntity(int p, int size) {
		this.p = p;
		this.size = size;
	}
}
