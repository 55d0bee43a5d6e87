/*
 * Live coupon response holding one nested object with a single coupon image URL.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespLiveCouponEntity extends BaseResp{

    public Entity data;

    public class Entity {
        public String couponImgUrl;
    }
}
