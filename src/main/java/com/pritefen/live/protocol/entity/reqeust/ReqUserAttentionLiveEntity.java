/*
 * Request object holding one user id, videoUserId, which the only constructor sets and leaves as a
 * public field.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqUserAttentionLiveEntity extends BaseRequestEntity {

    public String videoUserId;

    public ReqUserAttentionLiveEntity(String videoUserId) {
        this.videoUserId = videoUserId;
    }
}
