/*
 * Wraps an invite code to bind, stored exactly as passed.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqInviteCodeBindEntity extends BaseRequestEntity {
    public String inviteCode;

    public ReqInviteCodeBindEntity(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
