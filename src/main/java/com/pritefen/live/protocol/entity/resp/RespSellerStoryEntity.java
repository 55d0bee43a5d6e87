/*
 * Describes a page of seller stories: ResSellerStory carries the total, the server's
 * currentSystemTime and the list of SellerStoryEntity items. Each story holds text, images, video,
 * publishing flags, favor counts and sale flags, plus an embedded Share describing a group-buy
 * share. SellerStoryEntity and Share are static and Serializable, so they can be created without
 * an outer instance and written with Java serialization; RespSellerStoryMaterialEntity reuses
 * SellerStoryEntity.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespSellerStoryEntity extends BaseResp {

    public ResSellerStory data;

    public class ResSellerStory {

        public int total;
        /**
         * currentSystemTime is a long, unlike the String dateline of each story.
         */
        public long currentSystemTime;
        public List<SellerStoryEntity> data;
    }

    public static class SellerStoryEntity implements Serializable {

        public String storyid;
        public String storytype;
        public String sellerid;
        public String nickname;
        public String title;
        public String storybody;
        public String[] images;

        public String videopath;
        public String videoimg;
        public String coverimage;

        public String dateline;
        public String publish;
        public String sticking;

        public String avatar;

        public String shareicon;
        public String favortime;
        public String favornum;
        public String hareurl;

        public String isSell;
        public String salerstatus;
        public String soldout;
        public String onsale;

        public String merchurl;
        public String merchandiseId;
        public Share share;
        public String buyertotal;
        public String grouponPrice;
    }

    public static class Share implements Serializable{
        /**
         * A Share made with new starts with these defaults; grouponPrice has none and starts null.
         */
        public long grouponid = 0;
        public String merchandiseid = "0";
        public String shareurl = "";
        public String grouponruleid = "";
        public String slogon = "";
        public String price = "0.0";
        public String itemimage = "";
        public String abbreviation = "";
        public String description = "";
        public String buyernum = "0";
        public String shareicon = "";
        public String grouponPrice;
    }
}
