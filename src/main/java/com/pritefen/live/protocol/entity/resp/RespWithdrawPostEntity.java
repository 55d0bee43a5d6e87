package com.pritefen.live.protocol.entity.resp;

/**
 * 提交提现信息
 */
public class RespWithdrawPostEntity extends BaseResp{

}
