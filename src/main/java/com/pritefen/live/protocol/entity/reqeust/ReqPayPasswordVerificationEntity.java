package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 支付密码是否已经设置了
 */
public class ReqPayPasswordVerificationEntity extends BaseRequestEntity {
}
