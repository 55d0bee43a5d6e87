/*
 * Response whose data is an untyped Object, so readers must check or cast it.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespEditinfoEntity extends BaseResp {
  public Object data;

}
