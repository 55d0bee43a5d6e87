/*
 * Unlike its neighbours this class does not extend BaseResp; it is a bare holder of a coupon id, a
 * compensation fee and a compensation type code.
 */
package com.pritefen.live.protocol.entity.resp;

public class ResPaySuborderState {
  public String couponId;
  public String compensateFee;
  public int compensateType;
}
