/*
 * Event wrapping a ResLiveCouponEntity; the constructor never sets msg, so it stays null unless a
 * caller assigns it.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.ResLiveCouponEntity;

/**
 * 根据直播优惠券数据  使用优惠券
 */

public class LiveCouponDataMsg extends EventHub.UI.Msg {

    public ResLiveCouponEntity entity;
    public String msg;

    public LiveCouponDataMsg(ResLiveCouponEntity entity){
        this.entity = entity;
    }
}
