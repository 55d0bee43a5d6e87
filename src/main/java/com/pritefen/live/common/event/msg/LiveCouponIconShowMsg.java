/*
 * Event carrying an integer showCouponIcon value and a coupon image URL, both stored exactly as
 * passed to the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 * 根据直播优惠券是否显示
 */

public class LiveCouponIconShowMsg extends EventHub.UI.Msg {

    public int showCouponIcon;
    public String couponImgUrl;

    public LiveCouponIconShowMsg(int showCouponIcon, String couponImgUrl){
        this.showCouponIcon = showCouponIcon;
        this.couponImgUrl = couponImgUrl;
    }
}
