/*
 * Extends ReqEquipmentntity with one dateline string, kept as given without parsing.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 动态点赞列表
 * */
public class ReqStoryFavorstatusEntity extends ReqEquipmentntity {
	
	public String dateline;
	
	public ReqStoryFavorstatusEntity(String dateline) {
		this.dateline = dateline;
	}
	
	
	
}
