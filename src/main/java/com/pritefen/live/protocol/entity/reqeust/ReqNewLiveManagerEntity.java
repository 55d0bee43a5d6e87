/*
 * Gathers a live room's title, start time, cover image, product id list and trial flag, all set in
 * one constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

import java.util.List;

/**
 * @Description:提交开播房间
 */
public class ReqNewLiveManagerEntity extends BaseRequestEntity {
    /*
     * { "beginTime":"1540971600000", "spuIdList":[ "1051642020799229952" ],
     * "trialBroadcastFlag":0, "videoMainImg":"" ,"videoTitle":"房间标题" }
     */

    public ReqNewLiveManagerEntity(String videoTitle, String beginTime, String videoMainImg, List<String> spuIdList, int trialBroadcastFlag) {
        // The first three arguments are all Strings, in title, time, image order, which differs
        // from the field order; a swapped call still compiles.
        this.videoTitle = videoTitle;
        this.beginTime = beginTime;
        this.videoMainImg = videoMainImg;
        // Stores the caller's list reference, so later changes to that list show up here.
        this.spuIdList = spuIdList;
        this.trialBroadcastFlag = trialBroadcastFlag;
    }

    public List<String> spuIdList;// 商品id列表
    public int trialBroadcastFlag;// 是否为试播间，0不是，1是
    public String videoMainImg;// 封面图
    public String videoTitle;// 标题
    public String beginTime;// 开播时间
}
