/*
 * Holds only a room id, copied unchanged by the single constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 直播间头部数据
 *
 */

public class ReqLiveBannerEntity extends BaseRequestEntity {
    public String roomId;

    public ReqLiveBannerEntity(String roomId) {
        this.roomId = roomId;
    }
}
