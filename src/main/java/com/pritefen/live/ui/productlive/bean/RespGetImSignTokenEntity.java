/*
 * Response shape whose data field holds a nested object with a single userSig string.
 */
package com.pritefen.live.ui.productlive.bean;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

public class RespGetImSignTokenEntity extends BaseRequestEntity{
	public SignTokenEntity data;

	public class SignTokenEntity{
		public String userSig;
	}
}
