package com.pritefen.live.protocol.entity.reqeust;

/**
 * 会员权益描述
 *
 */
public class ReqRightsEntity extends BaseRequestEntity {

}
