/*
 * Carries a promote id with the integers p and size; the constructor stores its num argument in
 * size.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqReduceEntity extends BaseRequestEntity{

	public int p;
	public int size;
	public String promoteId;
	
	public ReqReduceEntity(int p, int num, String id){
		this.p = p;
		this.size = num;
		this.promoteId = id;
	}
}
