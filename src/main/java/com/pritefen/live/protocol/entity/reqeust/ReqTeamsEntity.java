/*
 * Carries a sort integer, the strings bestir and status, and p, each copied unchanged from the
 * constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqTeamsEntity extends BaseRequestEntity {
	public int sort;
	public String bestir;
	public String status;
	public int p;
	
	public ReqTeamsEntity(int sort, String bestir, String status, int p) {
		this.sort = sort;
		this.bestir = bestir;
		this.status = status;
		this.p = p;
	}
	
}
