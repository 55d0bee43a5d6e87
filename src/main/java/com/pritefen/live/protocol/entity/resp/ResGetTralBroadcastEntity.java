/*
 * Trial-broadcast check: flag 1 means a room in trial broadcast exists and roomId names it, 2
 * means none.
 */
package com.pritefen.live.protocol.entity.resp;

public class ResGetTralBroadcastEntity extends BaseResp {
  public DataBean data;
  public class DataBean{
    public int trialBroadcastExistenceFlag ;//正在试播的直播间 1.存在 2.不存在
    public String roomId;
  }
}
