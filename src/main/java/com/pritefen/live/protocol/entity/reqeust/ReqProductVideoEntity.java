/*
 * Serves two lookups through two constructors: a merchandise id with page and size, or a single
 * private video id. Each constructor leaves the other group null or 0.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 商品视频
 */
public class ReqProductVideoEntity extends BaseRequestEntity {

    public ReqProductVideoEntity(String merchandiseId, int p, int size) {
        this.merchandiseId = merchandiseId;
        this.p = p;
        this.size = size;
    }

    public ReqProductVideoEntity(String videoId) {
        this.videoId = videoId;
    }

    /**
     * merchandiseId : 930536150159917056
     * p : 1
     * size : 10
     */

    public String merchandiseId;
    public int p;
    public int size;
    private String videoId;
}
