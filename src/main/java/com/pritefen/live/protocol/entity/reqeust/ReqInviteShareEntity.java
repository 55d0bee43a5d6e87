/*
 * Declares no fields; it only extends BaseRequestEntity.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqInviteShareEntity extends BaseRequestEntity {
}
