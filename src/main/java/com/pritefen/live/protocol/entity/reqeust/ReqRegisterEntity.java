/*
 * Collects a code, a mobile number and a leader id for a registration request; none is checked or
 * changed on the way in.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqRegisterEntity extends BaseRequestEntity {
	public String code;
	public String mobile;
	public String leaderId;
	
	public ReqRegisterEntity(String code,String mobile,String leaderId){
		this.code = code;
		this.mobile = mobile;
		this.leaderId = leaderId;
	}
}
