/*
 * Wraps one topic id passed to the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqTaskListEntity extends BaseRequestEntity {
	public String topicid;
	
	public ReqTaskListEntity(String topicid){
		this.topicid = topicid;
	}
}
