/*
 * Pairs a story id with p, both copied unchanged from the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 获取动态详情
 */
public class ReqStorydetailEntity extends BaseRequestEntity {

	public String storyid;
	public int p;

	public ReqStorydetailEntity(String storyid, int p) {
		this.storyid = storyid;
		this.p = p;
	}
}
