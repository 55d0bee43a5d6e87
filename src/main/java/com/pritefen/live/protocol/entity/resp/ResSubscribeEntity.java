/*
 * Subscribe and unsubscribe response with an empty data object; only BaseResp fields carry a
 * result.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * 订阅、取消订阅
 */

public class ResSubscribeEntity extends BaseResp{
  public DataBean data;

  public class DataBean {
  }
}
