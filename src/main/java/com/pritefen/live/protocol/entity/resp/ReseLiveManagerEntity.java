/*
 * Paged list of live rooms: data holds the rooms with totalCount and totalPages. Each room has an
 * id, an int status, a begin time and date, an online count, a cover image and a title.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * Class: 直播间的管理
 */
public class ReseLiveManagerEntity extends BaseResp implements Serializable{
  public Entyty data;

  public class Entyty{
    public List<RoomEntity> data;
    public int totalCount;
    public int totalPages;
  }

  public static class RoomEntity implements Serializable{
    public String beginTime;
    public String detailedDate;
    public String onlineUser;
    public String roomId;
    public int roomStatus;
    public String videoMainImages;
    public String videoTitle;
  }

}
