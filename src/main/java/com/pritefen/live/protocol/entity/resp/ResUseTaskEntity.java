/*
 * Response whose data holds a single iconUrl string.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * Class: 进入首先页判断是否需要使用 java
 */
public class ResUseTaskEntity extends BaseResp{
  public DataBean data;
  public class DataBean{
    public String iconUrl;
  }
}
