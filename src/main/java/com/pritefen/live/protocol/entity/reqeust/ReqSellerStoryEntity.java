/*
 * Carries a type, a user id and p, with an optional merchandise id.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqSellerStoryEntity extends BaseRequestEntity {
	public String type;
	public String userid;
	public int p;
	public String merchandiseid;

	/**
	 * Leaves merchandiseid null.
	 */
	public ReqSellerStoryEntity(String type, String userid, int p) {
		this.type = type;
		this.userid = userid;
		this.p = p;
	}
	/**
	 * In this overload merchandiseid comes before p in the argument list, unlike the field order.
	 */
	public ReqSellerStoryEntity(String type, String userid,String merchandiseid,int p) {
		this.type = type;
		this.userid = userid;
		this.merchandiseid =merchandiseid;
		this.p = p;
	}
}
