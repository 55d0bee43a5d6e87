/*
 * Live room list response: a paged wrapper holds the main room list and a separate topHomeLiveList
 * of the same item type. Each item describes a room, its host, its status and a merchandise
 * summary.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespLiveListEntity extends BaseResp {

    public LiveListEntity data;

    public static class LiveListEntity {
        public int totalCount;
        public int totalPages;
        public List<LiveListItemEntity> data;
        public List<LiveListItemEntity> topHomeLiveList;
    }

    public static class LiveListItemEntity {
        public String userAvatar;
        public String roomId;
        public String videoTitle;
        public String videoMainImages;
        public String userName;
        public String onlineUser;
        /**
         * roomStatus and roomType are plain ints whose codes are not defined here.
         */
        public int roomStatus;
        public int roomType;
        public String videoUserId;
        public long beginTime;//开始时间
        public String detailedDate;//开播时间格式（分钟前，一天前，几天前,单位天，）
        public MerchandiseEntity merchandise;
    }

    public static class MerchandiseEntity {
        public int totalCount;
        public List<MerchandiseImageItemEntity> images;
    }

    public static class MerchandiseImageItemEntity {
        /**
         * merchId is an int, while the room and user ids above are strings.
         */
        public int merchId;
        public String pic;
    }


}
