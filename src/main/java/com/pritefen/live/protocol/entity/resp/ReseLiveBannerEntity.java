/*
 * Single live-room banner: room timing, status, host info, online and virtual counts and goods
 * total, mostly kept as strings.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

/**
 * Class: 首页banner li
 */
public class ReseLiveBannerEntity extends BaseResp implements Serializable{
  public RoomEntity data;

  public static class RoomEntity implements Serializable{
    public String beginTime;
    public String detailedDate;
    public String onlineUser;
    public String roomAddress; // http://127.0.0.1:8080/static/d44a3605-be3d-4617-b880-dc5cac1c5d85
    public String roomStatus;
    public String userAvatar;
    public String userName;
    public String videoMainImages;
    public String videoTitle;
    public String videoUserId;
    public int isAttention; //是否已关注，大于0已关注，等于0未关注
    public String virtualOnlineNum;
    public String liveGoodsTotalCount;
    /**
     * The status is a string holding "-1", "0" or "1", so compare it as text or parse it first;
     * "-1" blocks sending a notification.
     */
    public String notificationStatus; // -1=不允许发送通知  0=未通知 1=已通知
  }
}
