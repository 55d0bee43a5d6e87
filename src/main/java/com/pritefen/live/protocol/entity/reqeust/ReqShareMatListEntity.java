/*
 * Holds the integers p and size, copied from the constructor unchanged.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqShareMatListEntity extends BaseRequestEntity {
	public int p;
	public int size;
	
	public ReqShareMatListEntity(int p, int size) {
		this.p = p;
		this.size = size;
	}
}
