/*
 * Carries an invite code used to look up shop info, stored unchanged.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqFindShopInfoEntity extends BaseRequestEntity {
    public String inviteCode;

    public ReqFindShopInfoEntity(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
