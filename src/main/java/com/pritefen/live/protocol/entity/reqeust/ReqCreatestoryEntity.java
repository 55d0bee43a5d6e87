/*
 * Buyer show post request carrying the video path, source video path, cover image, text body,
 * images, merchandise id and story type. Every value is a string, and images is one string rather
 * than a list.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 发布买家秀
 */
public class ReqCreatestoryEntity extends BaseRequestEntity {
    public String videopath;
    public String sourcevidepath;
    public String videoimg;
    public String storybody;
    public String images;
    public String merchandiseid;
    public String storytype;

    public ReqCreatestoryEntity(String videopath, String sourcevidepath, String videoimg, String storybody, String images, String merchandiseid,String storytype) {
        this.videopath = videopath;
        this.sourcevidepath = sourcevidepath;
        this.videoimg = videoimg;
        this.storybody = storybody;
        this.images = images;
        this.merchandiseid = merchandiseid;
        this.storytype=storytype;
    }
}
