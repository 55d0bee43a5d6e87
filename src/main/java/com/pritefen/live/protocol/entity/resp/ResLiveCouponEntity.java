/*
 * Live-room coupon list response. Each coupon item is a static, Serializable class holding an id,
 * title, money and description as strings plus two int state flags.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * Description:直播间优惠券实体
 */
public class ResLiveCouponEntity extends BaseResp{
  public List<LiveCouponItemEntity> data;
  
  public static class LiveCouponItemEntity implements Serializable{
    public String couponId;
    public String title;
    public String money;
    public String description;
    /**
     * The two flags use different codes: repeatReceive is 1 or 2 while receiveStatus is 1 or 0, so
     * a zero check means different things for each.
     */
    public int repeatReceive;   // 1可重复领，2不可重复领取
    public int receiveStatus;   // 1已领取，0未领取
  }
}
