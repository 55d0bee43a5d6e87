/*
 * Extends ReqEquipmentntity rather than BaseRequestEntity, adding a story id, a favor type and a
 * groupon rule id.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 动态点赞
 * */
public class ReqStoryCreateFavorEntity extends ReqEquipmentntity {

	public String storyid;
	public String favortype;
	public String grouponRuleId;

	/**
	 * The pushType argument is stored as favortype.
	 */
	public ReqStoryCreateFavorEntity(String storyid, String pushType, String grouponRuleId) {
		this.storyid = storyid;
		this.favortype = pushType;
		this.grouponRuleId = grouponRuleId;
	}
}
