/*
 * Groups a share type, a merchandise id and a special topic id; the constructor stores sharetype
 * in type and merchid in merchandiseId.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqShareJsApp extends BaseRequestEntity {
	public int type;
	public String merchandiseId;
	public String specialTopicId;
	public ReqShareJsApp (int sharetype,String merchid,String specialTopicId) {
		this.type = sharetype;
		this.merchandiseId = merchid;
		this.specialTopicId = specialTopicId;		
	}

	
}
