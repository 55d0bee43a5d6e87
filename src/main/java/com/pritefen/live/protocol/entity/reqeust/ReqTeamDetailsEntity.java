/*
 * Carries a user id, a date string and p; the date is kept as given, unparsed.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqTeamDetailsEntity extends BaseRequestEntity {
	public String userid;
	public String date;
	public int p;
	
	public ReqTeamDetailsEntity(String userid, String date, int p) {
		this.userid = userid;
		this.date = date;
		this.p = p;
	}
}
