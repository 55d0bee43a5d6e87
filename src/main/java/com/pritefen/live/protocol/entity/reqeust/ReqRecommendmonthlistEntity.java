/*
 * Carries one user id for a request, set once through the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqRecommendmonthlistEntity extends BaseRequestEntity {
	public String userid;
	
	public ReqRecommendmonthlistEntity(String userid) {
		this.userid = userid;
	}
}
