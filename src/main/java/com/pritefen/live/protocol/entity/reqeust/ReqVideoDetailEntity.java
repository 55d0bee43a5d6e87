/*
 * Holds a single videoId, set by its only constructor; the class has no no-argument constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqVideoDetailEntity extends BaseRequestEntity {

    public String videoId;

    public ReqVideoDetailEntity(String videoId) {
        this.videoId = videoId;
    }
}
