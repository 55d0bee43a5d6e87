/*
 * Extends ReqEquipmentntity with a single story id set by the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 删除动态
 * */
public class ReqStoryDeleteEntity extends ReqEquipmentntity {
	
	public String storyid;
	
	public ReqStoryDeleteEntity(String storyid) {
		this.storyid = storyid;
	}
}
