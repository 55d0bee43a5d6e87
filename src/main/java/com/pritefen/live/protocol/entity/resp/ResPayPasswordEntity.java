package com.pritefen.live.protocol.entity.resp;

/**
 * Class: 支付密码修改
 */
public class ResPayPasswordEntity extends BaseResp{
}
