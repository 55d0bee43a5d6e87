/*
 * Carries one videoId, which the constructor stores without validation.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqVideoShareEntity extends BaseRequestEntity {
    public String videoId;

    public ReqVideoShareEntity(String videoId) {
        this.videoId = videoId;
    }
}
