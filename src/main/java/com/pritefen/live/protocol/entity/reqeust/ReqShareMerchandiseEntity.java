package com.pritefen.live.protocol.entity.reqeust;

public class ReqShareMerchandiseEntity extends BaseRequestEntity {

	/***
	 * 分享商品
	 * @param merchandiseId 商品ID
	 * @param sourceType    1  商品详情	2   购物车   3   首页推广大赛
	 * @param merchTypeId   购物车收的分享
	 */
	public ReqShareMerchandiseEntity(String merchandiseId, int sourceType, String merchTypeId) {
		// All three values are stored unchanged; sourceType is not checked against the listed
		// codes.
		this.merchandiseId = merchandiseId;
		this.sourceType = sourceType;
		this.merchTypeId = merchTypeId;
	}

	/** 商品id */
	public String merchandiseId;
	/**  1  商品详情	2   购物车  */
	public int sourceType;
	public String merchTypeId;
}
