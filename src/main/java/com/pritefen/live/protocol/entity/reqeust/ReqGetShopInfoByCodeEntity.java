/*
 * Carries one invite code for a shop info lookup, stored exactly as passed.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqGetShopInfoByCodeEntity extends BaseRequestEntity {
    public String inviteCode;

    public ReqGetShopInfoByCodeEntity(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
