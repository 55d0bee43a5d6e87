/*
 * Pages through invited users: the caller gives page p, and size is fixed at 5.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqInvitedSuperVipEntity extends BaseRequestEntity {
    public int p;
    public int size;

    public ReqInvitedSuperVipEntity(int p) {
        this.p = p;
        this.size = 5;
    }
}
