/*
 * Live start reminder response whose data object is empty, so the result lies in BaseResp alone.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * Description: 开播提醒
 */
public class ResStartReminder extends BaseResp {
  public DataBean data ;
  public class DataBean{

  }
}
