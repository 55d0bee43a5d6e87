package com.pritefen.live.protocol.entity.reqeust;

public class ReqReportReadEntity extends BaseRequestEntity {
	public String id;
	public String type;
	
	/**
	 * Sets only id; type stays null.
	 */
	public ReqReportReadEntity(String id){
		this.id = id;
	}
	
	/** The second argument only distinguishes this overload and is not sent. */
	public ReqReportReadEntity(String type, String overloadMarker){
		// Sets only type; id stays null.
		this.type = type;
	}
}
