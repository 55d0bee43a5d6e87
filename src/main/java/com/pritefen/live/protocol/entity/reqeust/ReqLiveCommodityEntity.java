/*
 * Carries a room id and a video user id for the product list; the only constructor always sets
 * source to 0.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 查看商品列表
 *
 */

public class ReqLiveCommodityEntity extends BaseRequestEntity {
    public String roomId;
    public String videoUserId;
    public int source;

    public ReqLiveCommodityEntity(String roomId, String videoUserId) {
        this.roomId = roomId;
        this.videoUserId = videoUserId;
        this.source = 0;
    }
}
