/*
 * Carries a price type string and a special topic id, taken from the constructor's type and
 * topicid arguments.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 专题详情
 */
public class ReqSubjectDetailEntity extends BaseRequestEntity {
	public String priceType;
	public String specialTopicId;
	public ReqSubjectDetailEntity(String type,String topicid) {
		this.priceType = type;
		this.specialTopicId = topicid;
	}
}
