/*
 * Carries a room id, with an optional video user id and coupon id.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 直播间信息
 *
 */

public class ReqLiveRoomInfoEntity extends BaseRequestEntity {
    public String roomId;
    public String couponId;
    public String videoUserId;

    /**
     * Sets only roomId; no constructor sets couponId, so callers assign it directly.
     */
    public ReqLiveRoomInfoEntity(String roomId) {
        this.roomId = roomId;
    }

    public ReqLiveRoomInfoEntity() {

    }

    public ReqLiveRoomInfoEntity(String roomId, String videoUserId) {
        this.roomId = roomId;
        this.videoUserId = videoUserId;
    }
}
