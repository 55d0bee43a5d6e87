/*
 * Holds share parameters through four constructors, each of which fills a different subset of
 * fields. Fields a constructor does not set stay null or zero, so which values arrive set depends
 * on the constructor chosen.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqShareTypeEntity extends BaseRequestEntity {

	/**
	 * No constructor sets shopkeeperId, so it stays null unless assigned directly.
	 */
	public String shopkeeperId;
	public int type;// :  分享来源 多选 ,建设 使用2位数表示 第一位 
	public String storyId;
	public String merchandiseId;// : 商品ID,必填
	
	/**----------------依次传入专题分享参数---------------*/
	public String specialTopicId;
	public String videoId;
	public String merchTypeId;
	public String roomId;

	/**
	 * 第一位  1  首页进行的分享
	 */
	public String fromFeatured;

	/**
	 * Sets only merchandiseId, fromFeatured and type.
	 */
	public ReqShareTypeEntity(String merchandiseId, String fromFeatured, int type) {
		this.merchandiseId = merchandiseId;
		this.fromFeatured = fromFeatured;
		this.type = type;
	}

	/**
	 * The widest form, covering topic, video, model and room ids; storyId, fromFeatured and
	 * shopkeeperId stay null.
	 */
	public ReqShareTypeEntity(
			int type
			, String merchandiseId
			, String specialTopicId
			, String videoId
			, String merchTypeId
			, String roomId
	){
		this.type = type;
	    this.merchandiseId = merchandiseId;
		this.specialTopicId = specialTopicId;
		this.videoId = videoId;
		this.merchTypeId = merchTypeId;
		this.roomId = roomId;
	}

	/**
	 * Sets type, merchandiseId and storyId, leaving the topic, video, model and room ids null.
	 */
	public ReqShareTypeEntity(int type, String merchandiseId, String storyId) {
		this.type = type;
		this.merchandiseId = merchandiseId;
		this.storyId = storyId;
	}

	/**
	 * Sets only type and storyId; merchandiseId stays null.
	 */
	public ReqShareTypeEntity(int type, String storyId) {
		this.type = type;
		this.storyId = storyId;
	}
}
