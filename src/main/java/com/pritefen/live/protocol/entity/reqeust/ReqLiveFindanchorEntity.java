/*
 * Carries one user id for an anchor lookup request, stored as given.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqLiveFindanchorEntity extends BaseRequestEntity {
    public String userid;

    public ReqLiveFindanchorEntity(String userid) {
        this.userid = userid;
    }
}
