/*
 * Live room detail response: one object with RTMP, HLS and FLV stream addresses, the host profile,
 * status and counters, hot-live thresholds and a recording record. beginTime and liveDuration are
 * longs, counters such as onlineUser are ints, and the thresholds are strings.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespLiveRoomInfoEntity extends BaseResp {
    public LiveRoomInfoEntity data;

    public static class LiveRoomInfoEntity {
        public String groupId;
        public long beginTime;
        public String rtmpRoomAddress;
        public String hlsRoomAddress;
        public String flvRoomAddress;
        public String userAvatar;
        public String couponImgUrl;
        public String userName;
        public String videoUserId;
        public String videoTitle;
        public String videoMainImages;
        public long liveDuration;
        public String streamUrl;
        public String orderNum;
        public int isAttention;
        public int wasMute;
        public int onlineUser;
        public int roomStatus;
        public int roomType;
        public String hotPersonNum;
        public String personThreshold;
        public String orderThreshold;
        public String timeThreshold;
        public String hotLiveType;
        public String hotOpen;
        public int liveTotalCount;
        public int virtualOnlineNum;
        /**
         * Recording details: record and file ids, format, size, video URL, and start and end
         * times, all strings.
         */
        public LiveRoomRecordEntity liveRoomRecord;
    }

    public static class LiveRoomRecordEntity {
        public String roomRecordId;
        public String startTime;
        public String endTime;
        public String videoUrl;
        public String fileId;
        public String fileFormat;
        public String fileSize;
    }
}
