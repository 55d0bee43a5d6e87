/*
 * Collects anchor application data: user id, ID name and number, front and back image values, a
 * hobby list and a video URL, all copied by one constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

import java.util.List;

public class ReqLiveCreateanchorEntity extends BaseRequestEntity {
    public String userid;
    public String idName;
    public String idCard;
    public String frontImg;
    public String backImg;
    public List<String> hobbyList;
    public String videoUrl;

    public ReqLiveCreateanchorEntity(String userid, String idName, String idCard, String frontImg, String backImg, List<String> hobbyList, String videoUrl) {
        this.userid = userid;
        this.idName = idName;
        this.idCard = idCard;
        this.frontImg = frontImg;
        this.backImg = backImg;
        // The caller's list reference is kept, so later changes to that list show up here.
        this.hobbyList = hobbyList;
        this.videoUrl = videoUrl;
    }
}
