package com.pritefen.live.protocol.entity.reqeust;

/**
 * APP批发客户列表
 *
 */
public class ReqTeamVipEntity extends BaseRequestEntity {

}
