/*
 * Groups cart items under one shop. It holds the shop's name and id, the total piece count, the
 * total amount and the shop's item rows.
 */
package com.pritefen.live.protocol.entity;

import java.util.List;

public class ShopCarGroupEntity {
    /**
     * 店铺名称
     */
    public  String shopName;
    /**
     * 商品总件数
     */
    public  String num;
    /**
     * 商品总金额
     */
    public  String totalPrice;
    /**
     * 店铺id
     */
    public String shopId;
    public  List<ShoppingCartOrderEntity.MerchtypeEntity>  list;
}
