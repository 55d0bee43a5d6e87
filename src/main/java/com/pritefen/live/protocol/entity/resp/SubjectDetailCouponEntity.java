/*
 * Topic block entry that is either a coupon (type 1) or an image linking to a product (type 2);
 * SubjectDetailEntity sets the type when placing it in the row list.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * 优惠券实体类
 */
public class SubjectDetailCouponEntity extends HomeBean {

    public static final int TYPE_COUPON = 1;
    public static final int TYPE_IMAGE_PRODUCT = 2;

    public String couponKey;
    public int isRepeated;          //是否重复领取 1：重复领取，-1，只能领取一次
    public int received;            //是否已领取，
    public int type;                //类型,1：优惠券，2：点击跳转商品
    public String merchandiseid;    //商品id
    public String usedImage;
    public String unUsedImage;
    public String merchimage;       //商品图片

    public void setType(int type) {
        this.type = type;
    }

    /**
     * True only for exactly 1; any other value counts as not received.
     */
    public boolean hasReceived(){
        return received == 1;
    }

    public boolean isRepeatAward(){
        return isRepeated == 1;
    }
}
