/*
 * Event message for a cart selection change. It carries the affected variant and promotion ids,
 * selection flags, totals as strings, counts of valid, invalid and checked items, and the order
 * and grouping data.
 */
package com.pritefen.live.protocol.entity;

import com.pritefen.live.common.event.EventHub;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends EventHub.Msg so it can be posted through the event hub. merchtypeids starts as an empty
 * list, while groupingEntities and checkOrderEntity start as null.
 */
public class ShoppingCarSelectEntity  extends EventHub.Msg implements Serializable {
    public String merchtypeid;
    public String promotionid;
    public String total;
    public boolean isSelect;
    public boolean operateNum;

    /**
     * 此商品是否下单
     */
    public boolean operate;

    public  String promotionTotal;
    /**
     * 组合商品
     */
    public List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> merchtypeids = new ArrayList<>();
    /**
     * 本单运费
     */
    public String expressfeeTotal;
    public String vipTotal;
    public String discountTotal;
    /* 实付金额*/
    public String newTotal;
    public int validNum;
    public int invalidNum;
    public int checkedNum;
    public ShoppingCartOrderEntity checkOrderEntity ;
    public List<GroupingEntity>groupingEntities;
}
