/*
 * Pairs an integer share type with a special topic id, both set once by the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqShareSubjectEntity extends BaseRequestEntity {
	public int shareType;
	public String specialTopicId;

	public ReqShareSubjectEntity(int shareType,String specialTopicId) {
		this.shareType = shareType;
		this.specialTopicId = specialTopicId;
	}
}
