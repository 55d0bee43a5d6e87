package com.pritefen.live.protocol.entity.resp;

//支付密码时返回的
public class RespPasswordCode extends BaseResp{
}
