/*
 * Holds the integers p and size, set once by the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqTaskLimitEntity extends BaseRequestEntity {
	public int p;
	public int size;
	
	public ReqTaskLimitEntity(int p, int size) {
		this.p = p;
		this.size = size;
	}
}
