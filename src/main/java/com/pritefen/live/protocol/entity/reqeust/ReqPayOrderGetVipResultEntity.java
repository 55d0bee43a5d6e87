package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 支付检测
 */
public class ReqPayOrderGetVipResultEntity extends BaseRequestEntity{
}
