/*
 * Turns one topic block into flat HomeBean rows. combineData reads the block's type string and
 * dispatches: single entries (image, coupon, image with product) are appended as one row of item
 * type 0, while list blocks first get a spacer row of item type 5 and then each element tagged
 * with its item type, column count and a zero-based position. It reads only the block passed in,
 * not this instance's fields, and unknown types add nothing.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class SubjectDetailEntity {
    public int columns;

    //图片
    public String image;

    //商品
    public List<HomeProductBean> merchandiseList;

    /**
     * Block type strings compared against the incoming type; only exact, case-sensitive matches
     * select a branch.
     */
    private final String IMAGE = "image";
    private final String MERCHANDISE = "merchandise";
    private final String COUPON = "coupon";
    private final String MERIDWITHIMG = "meridwithimg";
    private final String IMAGE_LIST = "imageList";
    private final String COUPON_LIST = "couponList";
    private final String WX_URL = "wechatLink";
    private final String LIVE_URL = "liveImg";

    public static class LiveItemEntity extends HomeBean implements Serializable {

        public String image;
        public String liveId;
    }

    //跳转H5页面
    public static class LinkItemEntity extends HomeBean implements Serializable {

        public String image;
        public String wxUrl;
    }

    public List<LinkItemEntity> linkList;

    public SubjectDetailCouponEntity pictureMerchandise;    //商品
    public List<LiveItemEntity> liveList;    //直播海报商品
    public int rank;          //商品排序规则
    public SubjectDetailCouponEntity couponContent;         //专题优惠券
    public List<SubjectSpecialTopicImageEntity> specialTopicImageList;//专题图片列表

    public List<SubjectDetailCouponEntity> couponList;      //优惠券列表

    public String type;         //专题各区块类型

    /**
     * Appends to items in place, so calling it for each block in order builds the page sequence. A
     * null couponContent or pictureMerchandise, or a null list for a list block, throws
     * NullPointerException.
     */
    public void combineData(SubjectDetailEntity item, List<HomeBean> items) {
        String type = item.type;
        int rank = item.rank;
        if (WX_URL.equals(type)) {      //跳转H5页面
            addH5Type(item.linkList, items, item.columns);
        } else if (IMAGE.equals(type)) {    //图片
            HomeTitleBean imageEntity = new HomeTitleBean();
            imageEntity.imageUrl = item.image;
            // Plain images become a HomeTitleBean row of item type 0 with no spacer before it.
            imageEntity.setItemType(0);
            items.add(imageEntity);

        } else if (MERCHANDISE.equals(type)) {//商品
            addProductType(item.merchandiseList, items, item.columns);
        } else if (COUPON.equals(type)) { //优惠券
            SubjectDetailCouponEntity couponEntity = item.couponContent;
            // Reuses the block's own coupon object, so its item type and type are changed in
            // place.
            couponEntity.setItemType(0);
            couponEntity.setType(SubjectDetailCouponEntity.TYPE_COUPON);
            items.add(couponEntity);
        } else if (MERIDWITHIMG.equals(type)) {   //商品
            SubjectDetailCouponEntity pictureEntity = item.pictureMerchandise;
            pictureEntity.setItemType(0);
            pictureEntity.setType(SubjectDetailCouponEntity.TYPE_IMAGE_PRODUCT);
            items.add(pictureEntity);
        } else if (IMAGE_LIST.equals(type)) {      //图片列表
            addTopicType(item.specialTopicImageList, items, item.columns, rank);
        } else if (COUPON_LIST.equals(type)) {      //优惠券列表
            addCouponType(item.couponList, items, item.columns);
        } else if (LIVE_URL.equals(type)) {//直播
            addLiveType(item.liveList, items, item.columns);
        }
    }

    /**
     * 上一块和下一块 最底部边距
     */
    private void addEmptyTitle(List<HomeBean> items) {
        // Spacer rows carry item type 5 and are added even when the following list is empty.
        HomeBean bean = new HomeBean();
        bean.setItemType(5);
        items.add(bean);
    }

    private void addProductType(List<HomeProductBean> items, List<HomeBean> homeItems, int columns) {
        addEmptyTitle(homeItems);
        int location = 0;
        // Column count picks the row type: 1 gives 1, 2 gives 4, 3 gives 6, anything else falls
        // back to 1. Example: columns 2 with three products yields a spacer, then three rows of
        // type 4 at locations 0, 1 and 2.
        for (HomeProductBean product : items) {
            if (columns == 1) {
                product.setItemType(1);
            } else if (columns == 2) {
                product.setItemType(4);

            } else if (columns == 3) {
                product.setItemType(6);

            } else {
                product.setItemType(1);
            }
            product.setLocation(location);
            product.setColumns(columns);
            homeItems.add(product);

            location++;
        }
    }

    private void addCouponType(List<SubjectDetailCouponEntity> items, List<HomeBean> homeItems, int columns) {
        addEmptyTitle(homeItems);
        int location = 0;
        for (SubjectDetailCouponEntity product : items) {

            // Every list coupon gets item type 2 and coupon type 1, whatever the block's columns.
            product.setItemType(2);
            product.setType(SubjectDetailCouponEntity.TYPE_COUPON);
            product.setColumns(columns);

            product.setLocation(location);
            homeItems.add(product);

            location++;
        }
    }


    private void addTopicType(List<SubjectSpecialTopicImageEntity> items, List<HomeBean> homeItems, int columns, int rank) {
        addEmptyTitle(homeItems);
        int location = 0;
        for (SubjectSpecialTopicImageEntity product : items) {

            product.setItemType(3);     //图片列表
            product.setColumns(columns);
            product.setLocation(location);
            // Rank is passed through only for topic images; other blocks ignore it.
            product.setRank(rank);
            homeItems.add(product);
            location++;
        }
    }

    private void addH5Type(List<LinkItemEntity> items, List<HomeBean> homeItems, int columns) {

        addEmptyTitle(homeItems);
        int location = 0;
        for (LinkItemEntity product : items) {

            // Only columns 1 (type 7) and 2 (type 8) set an item type; other counts leave whatever
            // item type the link already had.
            if (columns == 1) {
                product.setItemType(7);
            } else if (columns == 2) {
                product.setItemType(8);
            }
            product.setColumns(columns);
            product.setLocation(location);
            homeItems.add(product);

            location++;
        }

    }

    private void addLiveType(List<LiveItemEntity> items, List<HomeBean> homeItems, int columns) {

        addEmptyTitle(homeItems);
        int location = 0;
        for (LiveItemEntity product : items) {

            // Live posters always use item type 9 regardless of columns.
            product.setItemType(9);
            product.setColumns(columns);
            product.setLocation(location);
            homeItems.add(product);

            location++;
        }

    }
}
