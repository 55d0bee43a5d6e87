/*
 * Extends ReqEquipmentntity with a single story id set by the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 取消点赞
 * */
public class ReqStoryUnfavorEntity extends ReqEquipmentntity {

	public String storyid;

	public ReqStoryUnfavorEntity(String storyid) {
		this.storyid = storyid;
	}
}
