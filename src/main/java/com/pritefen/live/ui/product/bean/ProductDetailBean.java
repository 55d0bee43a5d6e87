/*
 * Base row model for a multi-type product detail list. It implements MultiItemEntity so the
 * multi-type adapter library reads getItemType to choose a layout. Subclasses add the row's
 * payload.
 */
package com.pritefen.live.ui.product.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProductDetailBean implements MultiItemEntity{

    /**
     * Type ids are grouped by section in hundreds: 1xx material and selector, 150s rushi, 2xx
     * comments, 3xx details and 5xx recommendations. They must stay distinct, since each one is
     * returned as a view type.
     */
    public static final int ITEM_MATERIAL_SUB_TITLE = 100;
    public static final int ITEM_MATERIAL = 101;
    public static final int ITEM_SEEKER_SLOGAN = 102;
    public static final int ITEM_SELECTOR_SHARE = 103;//精选分享
    public static final int ITEM_SELECTOR_ORDER_NUM = 104;//精选订单数量

    public static final int ITEM_RUSHI_SUB_TITLE = 150;
    public static final int ITEM_RUSHI = 151;

    public static final int ITEM_COMMENTS_SUB_TITLE = 200;
    public static final int ITEM_COMMENTS = 201;

    public static final int ITEM_DETAILS_H5_SUBTITLE = 300;
    public static final int ITEM_DETAILS_PARAMETER = 305;//商品参数
    public static final int ITEM_DETAILS_H5_MAIN = 311;

    public static final int ITEM_RECOMMEND_HEADER = 500;
    public static final int ITEM_RECOMMEND = 501;


    /**
     * Defaults to 0, which matches none of the ITEM_ constants until setItemType is called.
     */
    private int itemType;
    /**
     * Stays -1 until setLocation is called.
     */
    private int location=-1;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }
}
