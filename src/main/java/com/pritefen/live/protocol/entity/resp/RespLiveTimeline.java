/*
 * Live timeline response: DataBean gives a count and a list of time slots. Each slot has its time,
 * status, highlight flag, countdown, id and a list of lives. Each live entry carries a cover, room
 * id, type and status, merchandise and a sized image.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespLiveTimeline extends BaseResp {

    public DataBean data;

    public static class DataBean {
        public int num;
        public List<LiveBroadcast> liveBroadcastList;
    }

    public static class LiveBroadcast {
        public List<Lives> liveList;
        public String isHighlight;
        public String time;
        public int status;
        public String countDown;
        public String timeLineId;
    }

    public static class Lives {
        public String type;
        public String coverImage;
        public List<HomeProductBean> merchandiseList;
        public String roomId;
        public int roomType;
        public int roomStatus;
        public Images image;
    }

    public static class Images {
        public String imageUrl;
        public String id;
        public int type;//0:直播间外部模板，1:直播间预约模版
        /**
         * width and height are ints, so together they give the image's aspect ratio.
         */
        public int width;
        public int height;
    }
}
