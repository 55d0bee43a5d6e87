/*
 * UI event message pairing an isEmpty flag with a coupon entity; the constructor sets both
 * independently, so nothing ties the flag to whether entity is null.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;

/**
 * 提交选中的优惠券数据
 */
public class DiscountMsg extends EventHub.UI.Msg {

    public boolean isEmpty;
    public RespDiscountInfoEntity.DiscountInfoEntity entity;

    public DiscountMsg(boolean isEmpty, RespDiscountInfoEntity.DiscountInfoEntity entity) {
        this.isEmpty = isEmpty;
        this.entity = entity;
    }
}
