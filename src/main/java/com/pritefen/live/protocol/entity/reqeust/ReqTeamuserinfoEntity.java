/*
 * Wraps one user id passed to the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqTeamuserinfoEntity extends BaseRequestEntity {
	public String userid;
	public ReqTeamuserinfoEntity(String userid) {
		this.userid = userid;
	}
}
