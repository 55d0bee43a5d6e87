/*
 * Close-live response whose data object declares no fields, so only the BaseResp part carries
 * content.
 */
package com.pritefen.live.protocol.entity.resp;

public class ResCloseLive extends BaseResp {
  public DataBean data;

  public class DataBean { }
}
