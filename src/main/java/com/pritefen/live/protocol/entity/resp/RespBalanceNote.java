package com.pritefen.live.protocol.entity.resp;

/**
 * 获取提现 说明 model
 */
public class RespBalanceNote extends BaseResp{

	/** 新增提现信息 */
	public BalanceNote data;
	public class BalanceNote{
		public String message;//'提示信息',
	}
}
