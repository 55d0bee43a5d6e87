/*
 * Reports whether a coupon was received, as an int flag plus a failure reason String in data.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespReceiverCouponEntity extends BaseResp{


    public DataBean data;

    public static class DataBean {
        /**
         *  0-未领取，1-已领取
         */
        public int isReceive;
        public String failReason;
    }
}
