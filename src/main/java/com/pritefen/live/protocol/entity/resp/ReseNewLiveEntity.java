/*
 * Start-live response that returns only the roomId of the room that was opened.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

/**
 * Class: 开始直播
 */
public class ReseNewLiveEntity extends BaseResp implements Serializable{

  public Entity data;

  public static class Entity implements Serializable{
    public String roomId;
  }
}
