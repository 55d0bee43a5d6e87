package com.pritefen.live.protocol.entity.reqeust;

/**
 * 获取专题列表
 * */
public class ReqSubjectEntity extends BaseRequestEntity {

	public int size; // 按照精选有效
	public int p; // 按照精选有效
	public int priceType; // :  2 专题价  1  原价 时 按照 精选来获取专题列表

	/**
	 * The argument order is pricetype, p, size, unlike the order the fields are declared in.
	 */
	public ReqSubjectEntity(int pricetype,int p,int size) {
		this.p = p;
		this.size = size;
		this.priceType = pricetype;
	}
}
