/*
 * Wraps one invite code string for a request, stored unchanged.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqInviteCodeEntity extends BaseRequestEntity {
    public String inviteCode;

    public ReqInviteCodeEntity(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
