/*
 * Pairs a special topic id with an integer type; the constructor's interestId argument is stored
 * as specialTopicId.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 *  type :   2  使用币支持下单   1 使用微信支持下单
 *  interestId :  专题ID
 * */
public class ReqSubjectShareMiniProgramEntity extends BaseRequestEntity {

	public String specialTopicId;
	public int type;
	public ReqSubjectShareMiniProgramEntity(String interestId,int type) {
		
		this.specialTopicId = interestId;
		this.type = type;
	}

}
