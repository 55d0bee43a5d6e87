/*
 * Home item that holds a RespPromotionEntity.DataBean; its constructor sets itemType to
 * ITEM_PROMOTION, the value 5.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class HomePromotionBean extends HomeBean implements Serializable{
    public RespPromotionEntity.DataBean data;

    public HomePromotionBean() {
        setItemType(HomeBean.ITEM_PROMOTION);
    }
}
