/*
 * UI event message carrying coupon lists split into available and unavailable groups.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;

import java.util.List;

/**
 * 优惠券数据选中
 */
public class DiscountSelectedMsg extends EventHub.UI.Msg {

    public List<RespDiscountInfoEntity.DiscountInfoEntity> avaliableEntity;
    public List<RespDiscountInfoEntity.DiscountInfoEntity> unAvaliableEntity;

    /**
     * Both lists are stored by reference, so later changes by the sender show through to
     * receivers; either may be null.
     */
    public DiscountSelectedMsg(List<RespDiscountInfoEntity.DiscountInfoEntity> avaliableEntity, List<RespDiscountInfoEntity.DiscountInfoEntity> unAvaliableEntity) {
        this.avaliableEntity = avaliableEntity;
        this.unAvaliableEntity = unAvaliableEntity;
    }
}
