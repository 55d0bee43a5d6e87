/*
 * Video list request with two constructors: the four-argument one sets every field, while the
 * two-argument one sets only size and currentIndex.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqVideoListEntity extends BaseRequestEntity {

    public int type;
    public int size;
    public int currentIndex;
    public int recommendIndex;

    public ReqVideoListEntity(int type, int size, int currentIndex, int recommendIndex) {
        this.type = type;
        this.size = size;
        this.currentIndex = currentIndex;
        this.recommendIndex = recommendIndex;
    }

    /**
     * type and recommendIndex keep Java's default of 0 here; for example, new
     * ReqVideoListEntity(20, 5) gives type 0, size 20, currentIndex 5 and recommendIndex 0.
     */
    public ReqVideoListEntity(int size, int currentIndex) {
        this.size = size;
        this.currentIndex = currentIndex;
    }
}
