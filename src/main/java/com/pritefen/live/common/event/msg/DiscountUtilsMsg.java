/*
 * Event message, on the base EventHub.Msg rather than the UI variant, bundling a coupon summary:
 * count and amounts as strings, the coupon list, a manual-selection flag, a selection type and a
 * hint.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;

import java.util.List;

public class DiscountUtilsMsg extends EventHub.Msg {

    public String countValue; // 优惠劵个数
    public String moneyAmount; // 优惠劵总金额
    public List<RespDiscountInfoEntity.DiscountInfoEntity> list; // 优惠劵集合
    public boolean isManually; // 是否手动选择
    public int typeDiscount; // type = 0：没有可选优惠券；type = 1：选择优惠券；type = 2：不使用优惠券
    public String typeMsg; // 优惠券提示
    public String discountAmount; // 选中金额

    /**
     * All seven fields are set positionally; countValue, moneyAmount and discountAmount stay
     * strings, so a receiver needing numbers must parse them.
     */
    public DiscountUtilsMsg(String countValue, String moneyAmount, List<RespDiscountInfoEntity.DiscountInfoEntity> list, boolean isManually, int typeDiscount, String typeMsg, String discountAmount) {
        this.countValue = countValue;
        this.moneyAmount = moneyAmount;
        this.list = list;
        this.isManually = isManually;
        this.typeDiscount = typeDiscount;
        this.typeMsg = typeMsg;
        this.discountAmount = discountAmount;
    }
}
