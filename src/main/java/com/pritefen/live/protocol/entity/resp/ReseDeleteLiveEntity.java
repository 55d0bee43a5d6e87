/*
 * Delete-live-room response whose data type declares no fields.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

/**
 * Class: 删除直播间
 */
public class ReseDeleteLiveEntity extends BaseResp implements Serializable{
  public Entyty data;

  public class Entyty{

  }
}
