/*
 * Response wrapper whose data is a list of video entries. Each entry holds author details, video
 * and cover URLs, counts kept as strings, flag ints and a linked Merchandise with id, image,
 * price, title and rebate.
 */
package com.pritefen.live.ui.material.youshi.bean;

import com.pritefen.live.protocol.entity.resp.BaseResp;

import java.util.List;

public class RespRushiShuoEntity extends BaseResp{


    public List<RushiShuoEntity> data;

    public class RushiShuoEntity{
        public String videoId;
        public String authorId;
        public String authorNickname;
        public String authorAvatar;
        public String contentTitle;
        public String playerVideoId;
        public String loadingUrl;
        public String coverUrl;
        public String videoUrl;
        public String zfCount;
        public int type;
        public String dzCount;
        public int currentIndex;
        public int relationType;
        public int isPraise;
        public int subscriberStatus;
        public Merchandise merchandise;

    }
    /**
     * Declared on the response rather than inside RushiShuoEntity, and referenced by
     * RushiShuoEntity's merchandise field.
     */
    public class Merchandise{
        public String merchandiseId;
        public String image ;
        public String price ;
        public String title;
        public String rebateAmount;
    }
}
