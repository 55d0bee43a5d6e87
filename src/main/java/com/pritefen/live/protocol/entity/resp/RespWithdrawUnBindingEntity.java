package com.pritefen.live.protocol.entity.resp;

/**
 * 解绑银行卡
 */
public class RespWithdrawUnBindingEntity extends BaseResp{

}
