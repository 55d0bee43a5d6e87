/*
 * Base item for multi-type home lists. It implements MultiItemEntity, so getItemType returns the
 * stored itemType, which that library's adapter uses to choose a layout. Subclasses such as
 * HomeLiveTimelineBean and HomePromotionBean set itemType in their constructors, while rank,
 * location and columns add ordering and grid width.
 */
package com.pritefen.live.protocol.entity.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public  class HomeBean implements MultiItemEntity {

    /**
     * 首页样式
     */
    public static final int ITEM_TITLE = 0;   //小标题
    /**
     * Several constants share a value: ITEM_SUBJECT and ITEM_PRODUCT_SUBJECT are both 1, and
     * ITEM_SUBJECT_TITLE, ITEM_PROMOTION and ITEM_PRODUCT are all 5. A view type of 5 therefore
     * cannot tell those three apart on its own.
     */
    public static final int ITEM_SUBJECT = 1; //专题
    public static final int ITEM_SUBJECT_TITLE = 5;   //新品推荐标题
    public static final int ITEM_PRODUCT_SUBJECT = 1;  //专题和商品曝光组合
    public static final int ITEM_IMAGE_SUBJECT = 0;    //图片
    public static final int ITEM_COUPON_SUBJECT = 2;   //优惠券
    public static final int ITEM_PROMOTION = 5;        //商品促单通知栏（新品推荐位和猜你喜欢位上方）
    public static final int ITEM_RECOMMEND = 4;        //新品推荐
    public static final int ITEM_PRODUCT = 5;          //商品入口
    /**
     * ITEM_PRODUCT_DOUBLE equals ITEM_RECOMMEND at 4, and ITEM_PRODUCT_THREE equals
     * ITEM_SUBJECT_SINGLE_MODE at 6.
     */
    public static final int ITEM_PRODUCT_DOUBLE = 4;   //两列样式商品
    public static final int ITEM_PRODUCT_THREE = 6;    //三列样式商品
    public static final int ITEM_SPECIAL_TOPIC_IMAGE_SUBJECT = 3;   //专题跳转,自己拼凑，并非后台接口
    public static final int ITEM_CONTENT_SINGLE = 2;               //单行内容组合
    public static final int ITEM_CONTENT_THIRD = 3;                //三行内容组合

    /**
     * The double underscore is part of both identifiers; the values 7 and 8 coincide with
     * ITEM_SUBJECT_TWO_MODE and ITEM_SUBJECT_THREE_MODE.
     */
    public static final int ITEM_WEBVIEW__ONE_SUBJECT = 7;   //H5页面,一行滚动
    public static final int ITEM_WEBVIEW__TWO_SUBJECT = 8;  //两行滚动H5

    /**
     * 专题样式
     */
    public static final int ITEM_SUBJECT_SINGLE_MODE = 6;
    public static final int ITEM_SUBJECT_THREE_MODE = 8;
    public static final int ITEM_SUBJECT_TWO_MODE = 7;
    public static final int ITEM_SUBJECT_LEFT_MODE = 9;
    public static final int ITEM_SUBJECT_RIGHT_MODE = 10;

    /**
     * The values 9 and 10 are the same as ITEM_SUBJECT_LEFT_MODE and ITEM_SUBJECT_RIGHT_MODE.
     */
    public static final int ITEM_LIVE_SUBJECT = 9;//直播预告
    public static final int ITEM_LIVE_SUBJECT_TWO = 10;//直播预告

    /**
     * 11 is the only value here that no other constant shares; HomeLiveTimelineBean sets it in its
     * constructor.
     */
    public static final int ITEM_LIVE_TIMELINE_MODE = 11;  //视频时间轴


    /**
     * Defaults to 0, which equals ITEM_TITLE and ITEM_IMAGE_SUBJECT, until setItemType is called.
     */
    private int itemType;
    private int rank;//专题子项,排序排名
    /**
     * location starts at -1 and columns at 1, so an item whose setters are never called keeps
     * these values.
     */
    private int location = -1;
    private int columns = 1;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @SuppressWarnings("unused")
    public static int getItemTitle() {
        return ITEM_TITLE;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Implements the MultiItemEntity contract by returning the last value passed to setItemType,
     * or 0 if it was never called.
     */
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

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }
}
