/*
 * UI event message summarizing selected gift cards: the card list, total balance and card ids as
 * strings, a manual-selection flag and a display type.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;

import java.util.List;

/**
 * 选中礼品卡
 */
public class GiftCardMsg extends EventHub.UI.Msg {

    /**
     * Set independently of list; the constructor does not derive one from the other.
     */
    public boolean isEmpty;
    public List<RespGiftCardEntity.GiftCardEntity> list; // 礼品卡集合
    public String totalBalance; // 总余额
    public String cardIds; // 礼品卡ID集合
    public boolean isManually; // 是否手动选择
    public int typeGiftCard; // typegiftcard = 0：代表有礼品卡，且显示对勾；typegiftcard = 1：代表有礼品卡，但不显示对勾；typegiftcard = 2：代表无礼品卡不显示对勾

    public GiftCardMsg(boolean isEmpty, List<RespGiftCardEntity.GiftCardEntity> list, String totalBalance, String cardIds, boolean isManually, int typeGiftCard) {
        this.isEmpty = isEmpty;
        this.list = list;
        this.totalBalance = totalBalance;
        this.cardIds = cardIds;
        this.isManually = isManually;
        this.typeGiftCard = typeGiftCard;
    }
}
