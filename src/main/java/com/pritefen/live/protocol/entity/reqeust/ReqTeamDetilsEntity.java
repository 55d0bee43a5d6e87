/*
 * Pairs a user id with p, both set by the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqTeamDetilsEntity extends BaseRequestEntity {
	public String userid;
	public int p;
	
	public ReqTeamDetilsEntity(String userid, int p) {
		this.userid = userid;
		this.p = p;
	}
}
