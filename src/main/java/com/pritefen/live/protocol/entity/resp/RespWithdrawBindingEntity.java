package com.pritefen.live.protocol.entity.resp;

/**
 * 绑定银行卡
 */
public class RespWithdrawBindingEntity extends BaseResp{
}
