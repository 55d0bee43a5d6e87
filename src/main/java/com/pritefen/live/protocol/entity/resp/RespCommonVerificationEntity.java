/*
 * Data is an empty type, so any payload content is ignored.
 */
package com.pritefen.live.protocol.entity.resp;

/**
  * 要换手机号
  */

public class RespCommonVerificationEntity extends BaseResp{

	/**数据*/
	public Data data;

	public class Data{

	}
}
