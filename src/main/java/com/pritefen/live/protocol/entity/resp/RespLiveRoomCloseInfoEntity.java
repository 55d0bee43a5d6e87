/*
 * Closed live room summary: anchor name and avatar, duration, sales and order count, and a list of
 * sold products with id, cover, sales and quantity, all as strings.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespLiveRoomCloseInfoEntity extends BaseResp {
    public LiveRoomCloseInfoEntity data;

    public static class LiveRoomCloseInfoEntity {
        public String liveDuration;
        public String anchorSales;
        public String orderNum;
        public String anchorName;
        public String anchorAvatar;
        public List<LiveProductEntity> merchandiseList;
    }

    public static class LiveProductEntity {
        public String abbreviation;
        public String merchandiseId;
        public String sales;
        public String coverImage;
        public String quantity;
    }
}
