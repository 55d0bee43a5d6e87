/*
 * Four int counters of coupons and cards, split into expired and unexpired, held under data.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespGiftCardNumEntity extends BaseResp {
    public GiftCardNum data;

    public class GiftCardNum {
        public int numUnExpired;     //  未过期的优惠券
        public int numExpired;        //已过期的优惠券
        public int couponUnExpiredNum; //未过期卡券数量
        public int couponExpiredNum;//已过期卡券数量
    }
}
